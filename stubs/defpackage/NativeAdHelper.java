/* Stand-in for the ad service's native ad: no ad is served, the container stays as laid out. */
package defpackage;

import android.app.Activity;
import android.view.ViewGroup;

public class NativeAdHelper {

    public NativeAdHelper(Activity activity) {
    }

    public void setContainer(ViewGroup container) {
    }

    public void loadAd() {
    }
}
