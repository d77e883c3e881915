/*
 * Builds a rating prompt with the app icon and three buttons: rate now, send feedback and later.
 * onCreateDialog creates the analytics instance and the feedback starter, inflates the layout and
 * attaches one click listener per button. The rate-now and later listeners share the analytics
 * instance, and the feedback listener reads feedbackStarter from this fragment.
 */
package simply.learn.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;

import simply.learn.logic.SendFeedbackStarter;
import simply.learn.logic.helper.UnitImageResolver;
import simply.learn.norwegian.R;

public class RateMeDialog extends DialogFragment {

    /**
     * Package-visible so the feedback click listener can reach it; set in onCreateDialog.
     */
    SendFeedbackStarter feedbackStarter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
        // Must exist before any click, since the feedback listener calls feedbackStarter.openFeedback().
        feedbackStarter = new SendFeedbackStarter(getActivity());

        View dialog = inflater.inflate(R.layout.rate_me_dialog, null);
        ((ImageView) dialog.findViewById(R.id.app_icon)).setImageDrawable(UnitImageResolver.getAppIcon(getActivity()));

        dialog.findViewById(R.id.rate_now).setOnClickListener(new RateNowClickListener(this, analytics));
        dialog.findViewById(R.id.send_feedback).setOnClickListener(new RateFeedbackClickListener(this));
        dialog.findViewById(R.id.rate_later).setOnClickListener(new RateLaterClickListener(this, analytics));

        builder.setView(dialog);
        return builder.create();
    }

}
