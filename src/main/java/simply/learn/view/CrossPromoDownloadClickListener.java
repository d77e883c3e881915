/*
 * Handles the cross-promotion dialog's download button by passing the tap to the dialog's
 * downloadCrossPromotion.
 */
package simply.learn.view;

import android.view.View;

/**
 * The download button takes the promotion.
 */
class CrossPromoDownloadClickListener implements View.OnClickListener {

    final CrossPromotionDialog dialog;

    CrossPromoDownloadClickListener(CrossPromotionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.downloadCrossPromotion();
    }
}
