/*
 * Fills the activity's pager and tab fields from the given root view and clears them again on
 * `unbind`. It extends the parent binding, so the parent's fields are bound before these in the
 * constructor and cleared after these in `unbind`.
 */
package simply.learn.view;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import simply.learn.norwegian.R;

public class SendFeedbackActivity_ViewBinding extends CustomActionBarActivity_ViewBinding {
    private SendFeedbackActivity activity;

    @UiThread
    public SendFeedbackActivity_ViewBinding(SendFeedbackActivity target, View source) {
        super(target, source);
        this.activity = target;
        // Throws if the id is absent or of the wrong type, and the quoted field name appears in
        // the message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.send_feedback_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.send_feedback_tabs, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        SendFeedbackActivity target = this.activity;
        // The nulled `activity` field marks a finished unbind, so a second call fails instead of
        // clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.viewPager = null;
            target.tabLayout = null;
            super.unbind();
        }
    }
}
