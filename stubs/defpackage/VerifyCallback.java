/* Stand-in for the verification service's callback; the launcher subclasses it. */
package defpackage;

public class VerifyCallback {

    public void onSuccess() {
    }

    public void onFailure(String message) {
    }
}
