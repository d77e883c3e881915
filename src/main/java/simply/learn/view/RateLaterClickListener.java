/*
 * Handles the rate-later button: logs the same rate_app event with screen_id rate_screen as the
 * rate-now button, so this event does not tell the two taps apart, then dismisses the dialog.
 */
package simply.learn.view;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

class RateLaterClickListener implements View.OnClickListener {
    final RateMeDialog dialog;
    final FirebaseAnalytics analytics;

    RateLaterClickListener(RateMeDialog dialog, FirebaseAnalytics analytics) {
        this.dialog = dialog;
        this.analytics = analytics;
    }

    @Override
    public void onClick(View view) {
        Bundle params = new Bundle();
        params.putString("screen_id", "rate_screen");
        analytics.logEvent("rate_app", params);
        dialog.getDialog().dismiss();
    }
}
