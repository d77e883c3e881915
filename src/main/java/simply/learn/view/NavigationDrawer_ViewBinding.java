/*
 * Assigns the ListView found by the left_drawer id in a given root to the drawer's leftDrawer
 * field; unbind clears that field and throws IllegalStateException if the bindings were already
 * cleared.
 */
package simply.learn.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import simply.learn.norwegian.R;

public class NavigationDrawer_ViewBinding implements Unbinder {
  private NavigationDrawer target;

  @UiThread
  public NavigationDrawer_ViewBinding(NavigationDrawer target, View source) {
    this.target = target;

    target.leftDrawer = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'leftDrawer'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationDrawer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftDrawer = null;
  }
}
