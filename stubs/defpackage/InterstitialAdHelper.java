/* Stand-in for the ad service's interstitial: no ad is served, so it reports failure at once. */
package defpackage;

import android.app.Activity;

public class InterstitialAdHelper {

    public InterstitialAdHelper(Activity activity) {
    }

    public void showInterstitial(AdCallback callback) {
        callback.onAdFailed();
    }
}
