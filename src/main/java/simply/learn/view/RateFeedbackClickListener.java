package simply.learn.view;

import android.view.View;

/**
 * Starts feedback through the dialog's rater before dismissing.
 */
class RateFeedbackClickListener implements View.OnClickListener {

    final RateMeDialog dialog;

    RateFeedbackClickListener(RateMeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.rater.openFeedback();
        dialog.getDialog().dismiss();
    }
}
