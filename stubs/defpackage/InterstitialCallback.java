/* Stand-in for the ad service's interstitial callback; the activities subclass it. */
package defpackage;

public class InterstitialCallback {

    public void onClosed() {
    }

    public void onFailed() {
    }
}
