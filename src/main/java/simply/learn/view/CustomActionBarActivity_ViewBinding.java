/*
 * Binds the activity's toolbar from the given view and clears it on unbind. A missing toolbar view
 * makes the constructor fail through findRequiredViewAsType, and a second unbind throws
 * IllegalStateException because the first call cleared the target.
 */
package simply.learn.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import simply.learn.norwegian.R;

public class CustomActionBarActivity_ViewBinding implements Unbinder {
    private CustomActionBarActivity target;

    @UiThread
    public CustomActionBarActivity_ViewBinding(CustomActionBarActivity target, View source) {
        this.target = target;

        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomActionBarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
