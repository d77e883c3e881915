/*
 * Shows a dialog promoting another app, with a card, a download button and a dismiss button.
 * onCreateDialog inflates the layout, binds the card, and creates the analytics and preference
 * helpers that downloadCrossPromotion later uses, so the download path depends on that method
 * having run. Dismissal is passed on to the hosting activity when it listens for it, and the
 * bindings are released when the view is destroyed.
 */
package simply.learn.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;

import simply.learn.logic.AppLinkOpener;
import simply.learn.logic.PreferenceStore;
import simply.learn.norwegian.R;

public class CrossPromotionDialog extends DialogFragment {

    /**
     * Filled by the binding in onCreateDialog and set back to null when onDestroyView unbinds.
     */
    CardView crossPromoCard;

    private Activity activity;
    private PreferenceStore promoHelper;
    private FirebaseAnalytics analytics;
    private Unbinder unbinder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialog = inflater.inflate(R.layout.cross_promotion_dialog, null);
        // Binding must come before the card's click listener is set, since crossPromoCard is null
        // until then.
        unbinder = ButterKnife.bind(this, dialog);

        crossPromoCard.setOnClickListener(new CrossPromoCardClickListener(this));

        analytics = FirebaseAnalytics.getInstance(activity);
        promoHelper = new PreferenceStore(activity);

        dialog.findViewById(R.id.cross_promo_download).setOnClickListener(new CrossPromoDownloadClickListener(this));
        dialog.findViewById(R.id.cross_promo_no_thanks).setOnClickListener(new CrossPromoDismissClickListener(this));

        builder.setView(dialog);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Activity activity = getActivity();
        // Lets the hosting activity react to the dialog closing, only when it implements the
        // dismiss listener.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    /**
     * Logs the event, dismisses, records via promoHelper.recordCrossPromotion(), then opens the
     * link with the activity captured in onCreateDialog.
     */
    final void downloadCrossPromotion() {
        Bundle params = new Bundle();
        params.putString("screen_id", "cross_promotion");
        analytics.logEvent("cross_promotion", params);
        getDialog().dismiss();
        promoHelper.recordCrossPromotion();
        new AppLinkOpener(activity).openLingApp();
    }
}
