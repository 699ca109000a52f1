/* Stand-in for the ad service's ad view: no ad is served, the view stays as laid out. */
package defpackage;

import android.app.Activity;
import android.view.View;

public class AdHelper {

    public AdHelper(Activity activity) {
    }

    public void attach(View adView) {
    }

    public void load() {
    }
}
