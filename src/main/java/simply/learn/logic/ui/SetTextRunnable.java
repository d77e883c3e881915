/*
 * Carries a TextView and its new text so the assignment can be posted to the UI thread as a
 * Runnable.
 */
package simply.learn.logic.ui;

import android.widget.TextView;

final class SetTextRunnable implements Runnable {

    final TextView tv;
    final String text;

    SetTextRunnable(TextView tv, String text) {
        this.tv = tv;
        this.text = text;
    }

    @Override
    public void run() {
        // this runs on the UI thread
        tv.setText(text);
    }
}
