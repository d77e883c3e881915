/*
 * Sends the text in the feedback fragment's edit field, along with the fragment's screenshot
 * helper, through a FeedbackSender built on the fragment's activity.
 */
package simply.learn.view;

import android.view.View;

import simply.learn.logic.FeedbackSender;

class SendFeedbackClickListener implements View.OnClickListener {

    final SendFeedbackFragment fragment;

    SendFeedbackClickListener(SendFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FeedbackSender sender = new FeedbackSender(fragment.getActivity());
        sender.send(fragment.editText.getText().toString(), fragment.screenshotHelper);
    }
}
