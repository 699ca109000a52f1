/*
 * Builds an alert dialog around one text field. Send puts the app name as subject and the field's
 * text as body into a SENDTO intent, to a mailto address taken from a string resource. Cancel and
 * Send both close the dialog.
 */
package defpackage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.quatero.bgcshwn.R;

/**
 * Asks for feedback and hands it to an e-mail app. Constructing it shows it.
 */
public class FeedbackDialog {

    public FeedbackDialog(final Activity activity) {
        final EditText feedbackField = new EditText(activity);
        feedbackField.setHint("Your feedback");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Feedback");
        builder.setView(feedbackField);
        builder.setPositiveButton("Send", (dialog, which) -> {
            // SENDTO with a mailto URI offers only apps that handle e-mail, not every app that can
            // share text.
            Intent intent = new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            // The field is read when Send is clicked, so whatever was typed by then is sent.
            intent.putExtra(Intent.EXTRA_TEXT, feedbackField.getText().toString());
            // With no app for mailto, the error is only printed. The dialog still closes, as it
            // does after any button listener returns.
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
        // A button without a listener only closes the dialog.
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }
}
