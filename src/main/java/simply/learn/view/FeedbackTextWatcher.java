/*
 * Watches the feedback text and keeps the submit button's state in step with it after each edit.
 */
package simply.learn.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the submit button, fully opaque, only while the report has text.
 */
class FeedbackTextWatcher implements TextWatcher {

    final SendFeedbackFragment fragment;

    FeedbackTextWatcher(SendFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Trimming makes text of only spaces count as empty; "  " leaves the button disabled at
        // half opacity, 0.5.
        boolean hasText = text.toString().trim().length() > 0;
        fragment.setSubmitButtonState(hasText, hasText ? 1f : 0.5f);
    }
}
