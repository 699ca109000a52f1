/*
 * Stand-in for the verification service, which can't be reached here. It always refuses: nothing
 * makes the check pass.
 */
package defpackage;

import android.content.Context;

public final class AppVerifier {

    private AppVerifier() {
    }

    public static void check(Context context, String packageName, String key, VerifyCallback callback) {
        callback.onFailure("Verification service not available");
    }
}
