/* Stand-in for the ad service's interstitial callback; the activities subclass it. */
package defpackage;

public class AdCallback {

    public void onAdClosed() {
    }

    public void onAdFailed() {
    }
}
