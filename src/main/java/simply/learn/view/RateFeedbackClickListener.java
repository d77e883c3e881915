package simply.learn.view;

import android.view.View;

/**
 * Starts feedback through the dialog's feedback starter before dismissing.
 */
class RateFeedbackClickListener implements View.OnClickListener {

    final RateMeDialog dialog;

    RateFeedbackClickListener(RateMeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.feedbackStarter.openFeedback();
        dialog.getDialog().dismiss();
    }
}
