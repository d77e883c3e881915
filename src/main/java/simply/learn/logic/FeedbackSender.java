package simply.learn.logic;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import simply.learn.norwegian.R;

/**
 * Sends a problem report by email, with the screenshot attached.
 */
public class FeedbackSender {

    private final Activity activity;

    public FeedbackSender(Activity activity) {
        this.activity = activity;
    }

    /**
     * Lets the user pick the email app; the screenshot is shared through the app's file provider.
     */
    public void send(String message, ScreenshotHelper screenshot) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.feedback_email)});
        email.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        email.putExtra(Intent.EXTRA_TEXT, message);
        email.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", screenshot.getFile()));
        email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(email, activity.getString(R.string.send_feedback_title)));
    }
}
