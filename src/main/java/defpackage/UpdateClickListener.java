package defpackage;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Update button of the "New update available" dialog: opens this app's page in the store.
 */
public class UpdateClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public UpdateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The running app's own id, so the store page opened is this app's.
        String packageName = activity.getPackageName();
        try {
            // With no app for market links this throws ActivityNotFoundException, which the catch
            // handles.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // No store app: the same page in a browser, as the share text links it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
