package simply.learn.view;

import android.view.View;

/**
 * A tap on the promoted app's card takes the promotion.
 */
class CrossPromoCardClickListener implements View.OnClickListener {

    final CrossPromotionDialog dialog;

    CrossPromoCardClickListener(CrossPromotionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.downloadCrossPromotion();
    }
}
