/*
 * Handles the cross-promotion dialog's no-thanks button by closing the dialog and nothing else.
 */
package simply.learn.view;

import android.view.View;

/**
 * The no-thanks button only dismisses the dialog.
 */
class CrossPromoDismissClickListener implements View.OnClickListener {

    final CrossPromotionDialog dialog;

    CrossPromoDismissClickListener(CrossPromotionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.getDialog().dismiss();
    }
}
