package defpackage;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens one screen from another.
 */
public final class Navigator {

    private Navigator() {
    }

    public static void startActivity(Activity activity, Class<?> target) {
        startActivity(activity, target, false);
    }

    /**
     * With finish true the calling screen closes too, so back does not return to it.
     */
    public static void startActivity(Activity activity, Class<?> target, boolean finish) {
        activity.startActivity(new Intent(activity, target));
        if (finish) {
            // Runs after startActivity has asked for the new screen; finish only marks this one to
            // close.
            activity.finish();
        }
    }
}
