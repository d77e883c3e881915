/*
 * Binds the two LinearLayouts with ids cards_left and no_cards_left from a given root to a
 * NoCardsLeftLayout's fields, failing if either is missing or is not a LinearLayout. unbind nulls
 * both fields and its own target reference, so a second call throws IllegalStateException.
 */
package simply.learn.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import simply.learn.norwegian.R;

public class NoCardsLeftLayout_ViewBinding implements Unbinder {
  private NoCardsLeftLayout target;

  @UiThread
  public NoCardsLeftLayout_ViewBinding(NoCardsLeftLayout target, View source) {
    this.target = target;

    target.cardsLeftLinearLayout = Utils.findRequiredViewAsType(source, R.id.cards_left, "field 'cardsLeftLinearLayout'", LinearLayout.class);
    target.noCardsLeftLinearLayout = Utils.findRequiredViewAsType(source, R.id.no_cards_left, "field 'noCardsLeftLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoCardsLeftLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardsLeftLinearLayout = null;
    target.noCardsLeftLinearLayout = null;
  }
}
