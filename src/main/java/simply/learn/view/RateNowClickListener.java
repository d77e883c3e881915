/*
 * Handles rate-now: logs a rate_app event with screen_id rate_screen, dismisses the dialog and
 * opens the app's own store page. The opener is built on the fragment's activity, read after the
 * dismiss call.
 */
package simply.learn.view;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import simply.learn.logic.AppLinkOpener;

class RateNowClickListener implements View.OnClickListener {

    final RateMeDialog dialog;
    final FirebaseAnalytics analytics;

    RateNowClickListener(RateMeDialog dialog, FirebaseAnalytics analytics) {
        this.dialog = dialog;
        this.analytics = analytics;
    }

    @Override
    public void onClick(View view) {
        Bundle params = new Bundle();
        params.putString("screen_id", "rate_screen");
        analytics.logEvent("rate_app", params);
        dialog.getDialog().dismiss();
        new AppLinkOpener(dialog.getActivity()).openOwnStorePage();
    }
}
