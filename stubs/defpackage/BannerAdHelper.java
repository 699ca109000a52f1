/* Stand-in for the ad service's banner: no ad is served, the container stays as laid out. */
package defpackage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class BannerAdHelper {

    public BannerAdHelper(Activity activity) {
    }

    public void showBanner(ViewGroup container, BannerSize size) {
    }

    public void loadBanner(View container, BannerSize size) {
    }
}
