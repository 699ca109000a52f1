package defpackage;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancel button of the "New update available" dialog: closes the dialog and leaves the user on
 * the update screen.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {

    /**
     * The activity is not kept, so closing the dialog is all this listener does.
     */
    public CancelClickListener(Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
