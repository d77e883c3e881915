/*
 * Finds the promo screen's cover image, two button layouts, two texts and two button labels by id
 * in a given root and assigns them to the activity's fields. Binding fails if any view is missing
 * or has another type. unbind clears all seven fields and the target reference; because the target
 * is then null, a second unbind throws IllegalStateException.
 */
package simply.learn.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import simply.learn.norwegian.R;

public class PromoScreenActivity_ViewBinding implements Unbinder {
  private PromoScreenActivity target;

  @UiThread
  public PromoScreenActivity_ViewBinding(PromoScreenActivity target, View source) {
    this.target = target;

    target.promoCoverImageView = Utils.findRequiredViewAsType(source, R.id.promoCoverImageView, "field 'promoCoverImageView'", ImageView.class);
    // The two LinearLayouts act as the buttons; the activity attaches its click listeners to them
    // after binding.
    target.promoLinearLayoutButton01 = Utils.findRequiredViewAsType(source, R.id.promoLinearLayoutButton01, "field 'promoLinearLayoutButton01'", LinearLayout.class);
    target.promoLinearLayoutButton02 = Utils.findRequiredViewAsType(source, R.id.promoLinearLayoutButton02, "field 'promoLinearLayoutButton02'", LinearLayout.class);
    target.promoTextView01 = Utils.findRequiredViewAsType(source, R.id.promoTextView01, "field 'promoTextView01'", TextView.class);
    target.promoTextView02 = Utils.findRequiredViewAsType(source, R.id.promoTextView02, "field 'promoTextView02'", TextView.class);
    target.promoCardViewButtonText01 = Utils.findRequiredViewAsType(source, R.id.promoCardViewButtonText01, "field 'promoCardViewButtonText01'", TextView.class);
    target.promoCardViewButtonText02 = Utils.findRequiredViewAsType(source, R.id.promoCardViewButtonText02, "field 'promoCardViewButtonText02'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset here, so a field added to the constructor needs a matching line
    // below.
    target.promoCoverImageView = null;
    target.promoLinearLayoutButton01 = null;
    target.promoLinearLayoutButton02 = null;
    target.promoTextView01 = null;
    target.promoTextView02 = null;
    target.promoCardViewButtonText01 = null;
    target.promoCardViewButtonText02 = null;
  }
}
