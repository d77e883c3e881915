/*
 * Populates the fragment's three view fields by id from the inflated root and clears them on
 * `unbind`. Unlike the activity binding it has no parent binding, so it implements `Unbinder`
 * directly and clears only its own fields.
 */
package simply.learn.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import simply.learn.norwegian.R;

public class SendFeedbackFragment_ViewBinding implements Unbinder {
    private SendFeedbackFragment fragment;

    @UiThread
    public SendFeedbackFragment_ViewBinding(SendFeedbackFragment target, View source) {
        this.fragment = target;
        // Each lookup throws if the id is missing or the view has another type, so a layout
        // without any one of these ids fails at bind time.
        target.screenshotView = Utils.findRequiredViewAsType(source, R.id.feedback_screenshot, "field 'screenshotView'", ImageView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.send_feedback_edittext, "field 'editText'", EditText.class);
        target.submitReportButton = Utils.findRequiredViewAsType(source, R.id.submit_report_button, "field 'submitReportButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendFeedbackFragment target = this.fragment;
        // A second `unbind` throws, because the first one set `fragment` to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            target.screenshotView = null;
            target.editText = null;
            target.submitReportButton = null;
        }
    }
}
