/* Stand-in for the ad service's interstitial: no ad is served, so it reports failure at once. */
package defpackage;

import android.app.Activity;

public class InterstitialHelper {

    public InterstitialHelper(Activity activity) {
    }

    public void show(InterstitialCallback callback) {
        callback.onFailed();
    }
}
