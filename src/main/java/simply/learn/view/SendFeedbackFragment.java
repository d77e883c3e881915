/*
 * Builds the problem-report tab. On view creation it inflates the layout and binds the views. It
 * then captures a screenshot of the host activity into the image view and attaches a text watcher
 * and a submit click listener, each given this fragment. Package code that holds the fragment can
 * toggle and fade the submit button through `setSubmitButtonState`.
 */
package simply.learn.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import simply.learn.logic.ScreenshotHelper;
import simply.learn.norwegian.R;

public class SendFeedbackFragment extends Fragment {
    ScreenshotHelper screenshotHelper;
    ImageView screenshotView;
    EditText editText;
    Button submitReportButton;

    private void bindTextWatcher() {
        editText.addTextChangedListener(new FeedbackTextWatcher(this));
    }

    private void bindSubmitListener() {
        submitReportButton.setOnClickListener(new SendFeedbackClickListener(this));
    }

    private void loadScreenshot() {
        screenshotHelper = new ScreenshotHelper();
        Bitmap bitmap = screenshotHelper.captureScreen(getActivity());
        // `captureScreen` may return null, and in that case the image view keeps whatever the
        // layout gave it.
        if (bitmap != null) {
            screenshotView.setImageBitmap(bitmap);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.send_feedback_pager, container, false);
        // Binding must come before the three helper calls, since each one dereferences a bound
        // view field.
        ButterKnife.bind(this, view);
        loadScreenshot();
        bindTextWatcher();
        bindSubmitListener();
        return view;
    }

    /**
     * The enabled state and the alpha are set independently, so a caller must pass a matching pair
     * itself.
     */
    final void setSubmitButtonState(boolean state, float alpha) {
        submitReportButton.setEnabled(state);
        submitReportButton.setAlpha(alpha);
    }
}
