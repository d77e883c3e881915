/*
 * Binds the promotion card from the inflated view and clears it again on unbind. The constructor
 * fails through findRequiredViewAsType if the view lacks the card. unbind clears the target on its
 * first call, so a second call throws IllegalStateException.
 */
package simply.learn.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;

import simply.learn.norwegian.R;

public class CrossPromotionDialog_ViewBinding implements Unbinder {
    private CrossPromotionDialog target;

    @UiThread
    public CrossPromotionDialog_ViewBinding(CrossPromotionDialog target, View source) {
        this.target = target;

        target.crossPromoCard = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cross_promo_card, "field 'crossPromoCard'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CrossPromotionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.crossPromoCard = null;
    }
}
