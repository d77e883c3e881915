/*
 * Click handler that closes the promo screen by finishing its activity, with no other effect.
 */
package simply.learn.view;

import android.view.View;

class PromoCloseClickListener implements View.OnClickListener {

    final PromoScreenActivity activity;

    PromoCloseClickListener(PromoScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
