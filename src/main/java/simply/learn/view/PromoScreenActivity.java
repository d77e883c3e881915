/*
 * Shows a full-screen promotion chosen by the "isPopup" intent extra, which selects the cover
 * image, texts and button labels, and lets the user either open the promoted target or close.
 * onCreate binds the views and fills them when extras exist, then creates the analytics and
 * preference services and attaches the two button listeners. showPromo logs an analytics event,
 * saves the preference for this popup type, opens the matching target and finishes. The type
 * mapping appears in both bindPromo and showPromo, so a new type needs a branch in each.
 */
package simply.learn.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import simply.learn.logic.AppLinkOpener;
import simply.learn.logic.util.LanguageSharedPreferenceHelper;
import simply.learn.logic.util.LanguageUtils;
import simply.learn.norwegian.R;

public class PromoScreenActivity extends AppCompatActivity {
    private final String TAG = "PromoScreenActivity ";

    /**
     * These views are assigned by ButterKnife.bind in onCreate from the promo layout.
     */
    ImageView promoCoverImageView;

    LinearLayout promoLinearLayoutButton01;

    LinearLayout promoLinearLayoutButton02;

    TextView promoTextView01;

    TextView promoTextView02;

    TextView promoCardViewButtonText01;

    TextView promoCardViewButtonText02;

    private Context context;
    private AppLinkOpener promoLauncher;
    private FirebaseAnalytics analytics;
    private LanguageSharedPreferenceHelper preferenceStore;
    private Bundle extras;
    private String popupType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promo_activity);
        ButterKnife.bind(this);

        context = this;
        extras = getIntent().getExtras();

        // Without extras, popupType stays null and the layout keeps its default contents.
        if (extras != null) {
            popupType = extras.getString("isPopup");
            bindPromo();
        }

        // initServices must run before showPromo, which uses analytics and preferenceStore.
        initServices();
        setupButtons();
    }


    private void setupButtons() {
        // The first button gets the continue listener and the second gets the close listener.
        promoLinearLayoutButton01.setOnClickListener(new PromoContinueClickListener(this));
        promoLinearLayoutButton02.setOnClickListener(new PromoCloseClickListener(this));
    }

    private void initServices() {
        analytics = FirebaseAnalytics.getInstance(this);
        preferenceStore = new LanguageSharedPreferenceHelper(this);
    }

    private void bindPromo() {
        // Any string not matched by the four checks falls through to the last promotion.
        if (popupType.equals("LING_APPS")) {
            bindLingPromo();
        } else if (popupType.equals("LINGLY_COURSES")) {
            bindLinglyPromo();
        } else if (popupType.equals("WRITEME_APPS")) {
            bindWriteMePromo();
        } else if (popupType.equals("VOCLY_APPS")) {
            bindVoclyPromo();
        } else {
            bindThaiPodPromo();
        }
    }

    private void bindVoclyPromo() {
        promoCoverImageView.setImageDrawable(getResources().getDrawable(R.drawable.promo_cover_vocly));
        promoTextView01.setText(R.string.vocly_promo_title_text);
        // The single-text promotions hide the second text view; the two with a body text set it
        // instead.
        promoTextView02.setVisibility(View.GONE);
        promoCardViewButtonText01.setText(R.string.promo_download_button_text);
        promoCardViewButtonText02.setText(R.string.promo_cancel_button_text);
    }

    private void bindWriteMePromo() {
        promoCoverImageView.setImageDrawable(getResources().getDrawable(R.drawable.promo_cover_writeme));
        promoTextView01.setText(R.string.writeme_promo_title_text);
        promoTextView02.setVisibility(View.GONE);
        promoCardViewButtonText01.setText(R.string.promo_download_button_text);
        promoCardViewButtonText02.setText(R.string.promo_cancel_button_text);
    }

    private void bindThaiPodPromo() {
        promoCoverImageView.setImageDrawable(getResources().getDrawable(R.drawable.promo_cover_thaipod));
        promoTextView01.setText(R.string.thai_pod_promo_title_text);
        promoTextView02.setVisibility(View.GONE);
        promoCardViewButtonText01.setText(R.string.promo_download_button_text);
        promoCardViewButtonText02.setText(R.string.promo_cancel_button_text);
    }

    private void bindLinglyPromo() {
        promoCoverImageView.setImageDrawable(getResources().getDrawable(R.drawable.promo_cover_lingly));
        promoTextView01.setText(R.string.lingly_promo_title_text);
        promoTextView02.setText(R.string.lingly_promo_body_text);
        promoCardViewButtonText01.setText(R.string.lingly_promo_download_button_text);
        promoCardViewButtonText02.setText(R.string.lingly_promo_cancel_button_text);
    }

    private void bindLingPromo() {
        promoCoverImageView.setImageDrawable(getResources().getDrawable(R.drawable.promo_cover_ling));
        promoTextView01.setText(R.string.ling_promo_title_text);
        promoTextView02.setText(R.string.ling_promo_body_text);
        promoCardViewButtonText01.setText(R.string.ling_promo_download_button_text);
        promoCardViewButtonText02.setText(R.string.ling_promo_cancel_button_text);
    }

    final void showPromo() {
        // Reads the extras again; when the intent has none, nothing is logged or opened and the
        // screen stays open.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // The event is logged with the intent's extras as its parameters, plus a screen_id
            // entry.
            extras.putString("screen_id", "cross_promotion");
            analytics.logEvent("cross_promotion", extras);
            promoLauncher = new AppLinkOpener(this);
            // Saves true under the cross-promotion key for this popup type before the target is
            // opened.
            preferenceStore.savePreference("key_pref_cross_promo", popupType, true);

            if (popupType.equals("LING_APPS")) {
                promoLauncher.openLingApp();
            } else if (popupType.equals("LINGLY_COURSES")) {
                promoLauncher.openLinglyLandingPage(LanguageUtils.getAppVariant(this.context));
            } else if (popupType.equals("WRITEME_APPS")) {
                promoLauncher.openWriteMeApp();
            } else if (popupType.equals("VOCLY_APPS")) {
                promoLauncher.openVoclyApp();
            } else {
                promoLauncher.openThaiPodApp();
            }
            // finish runs only inside the extras check, after a target has been opened.
            finish();
        }
    }
}
