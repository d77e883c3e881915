package simply.learn.logic;

import android.app.Activity;

/**
 * Sends a problem report by email.
 */
public class FeedbackSender {

    private final Activity activity;

    public FeedbackSender(Activity activity) {
        this.activity = activity;
    }

    public void send(String message, ScreenshotHelper screenshot) {
    }
}
