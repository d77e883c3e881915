/*
 * Click handler that passes the tap to the promo screen's showPromo method, holding only the
 * activity reference.
 */
package simply.learn.view;

import android.view.View;

class PromoContinueClickListener implements View.OnClickListener {

    final PromoScreenActivity activity;

    PromoContinueClickListener(PromoScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPromo();
    }
}
