/*
 * Decides what a promo slot shows. startPromo flips a coin between the shop popup and a random
 * cross-promotion screen, each launched with request code 1. The random path picks one of five
 * promo names. If that one is already marked done under key_pref_cross_promo, it picks another,
 * and once all five are done it opens the shop. AccessControl.isBlocked suppresses both; then the
 * cross-promotion dialog may show, and the callback always hears that the promo was skipped.
 */
package simply.learn.logic;

import android.app.Activity;
import android.content.Intent;

import org.apache.commons.lang3.RandomUtils;

import java.util.Random;

import simply.learn.logic.billing.PurchaseVerifier;
import simply.learn.logic.billing.ShopActivity;
import simply.learn.logic.util.AccessControl;
import simply.learn.logic.util.LanguageSharedPreferenceHelper;
import simply.learn.view.CrossPromotionDialog;
import simply.learn.view.PromoScreenActivity;

/**
 * Opens the shop popup or a randomly chosen cross promotion screen.
 */
public class PromoStarter {

    private final String logTag = "PromoStarter: ";

    private Activity activity;
    private PreferenceStore promoHelper;
    private CrossPromotionDialog promoDialog;
    private PurchaseVerifier billingClient;
    private PromoCallback promoCallback;
    private AccessControl settings;
    private RemoteConfigManager remoteConfig;
    private LanguageSharedPreferenceHelper promoTracker;


    public PromoStarter(Activity activity, PromoCallback promoCallback) {
        this.activity = activity;
        this.promoDialog = new CrossPromotionDialog();
        this.promoHelper = new PreferenceStore(this.activity);
        this.billingClient = new PurchaseVerifier(this.activity);
        this.promoCallback = promoCallback;
        this.remoteConfig = promoCallback.getRemoteConfig();
        this.settings = new AccessControl(this.activity);
        this.promoTracker = new LanguageSharedPreferenceHelper(this.activity);
    }

    private boolean showRandomPromo() {
        // Returning false lets startPromo fall through to the dialog and the skip callback.
        if (settings.isBlocked()) return false;

        if (areAllPromosDone()) {
            return showShopPopup();

        } else {
            // nextInt(0, 5) excludes the upper bound, so the index is 0 to 4.
            showPromoAvoidingIndex(RandomUtils.nextInt(0, 5));

            return true;
        }
    }

    private boolean showShopPopup() {
        if (settings.isBlocked()) return false;

        Intent shopActivity = new Intent(activity, ShopActivity.class);
        shopActivity.putExtra("isPopup", true);
        activity.startActivityForResult(shopActivity, 1);

        return true;
    }

    boolean showPromoForChoice(boolean isRandom) {
        if (isRandom) {
            return showRandomPromo();

        } else {
            return showShopPopup();
        }
    }

    public void startPromo() {
        // nextInt(0, 2) yields 0 or 1, giving each branch about even odds.
        boolean isRandom = (RandomUtils.nextInt(0, 2) == 0);

        // Users with full access get neither the shop nor promo screens, only the dialog
        // offering the other app, until they have taken it.
        if (!showPromoForChoice(isRandom)) {
            // The dialog shows only while cross promotion is not done, but onPromoSkipped runs in
            // both cases.
            if (!promoHelper.isCrossPromotionDone()) promoDialog.show(activity.getFragmentManager(), "crossPromotion");
            promoCallback.onPromoSkipped();
        }
    }

    private void openPromoByIndex(int index) {
        // The index mapping is 0 LING_APPS, 1 LINGLY_COURSES, 2 WRITEME_APPS, 3 VOCLY_APPS, and
        // any other value THAI_POD_101.
        if (index == 0) {
            openPromoScreen("LING_APPS");
        } else if (index == 1) {
            openPromoScreen("LINGLY_COURSES");
        } else if (index == 2) {
            openPromoScreen("WRITEME_APPS");
        } else if (index == 3) {
            openPromoScreen("VOCLY_APPS");
        } else {
            openPromoScreen("THAI_POD_101");
        }
    }

    // Opens the promo for the given index, or a random other one if that promo is already marked
    private void showPromoAvoidingIndex(int index) {
        if (index == 0) {
            if (!isPromoDone("LING_APPS")) {
                openPromoScreen("LING_APPS");
            } else {
                // The fallback index is not checked with isPromoDone. Example: index 0 done and 2
                // drawn opens WRITEME_APPS even when it is marked as well.
                openPromoByIndex(pickRandomIndex(new int[]{1, 2, 3, 4}));
            }
        } else if (index == 1) {
            if (!isPromoDone("LINGLY_COURSES")) {
                openPromoScreen("LINGLY_COURSES");
            } else {
                openPromoByIndex(pickRandomIndex(new int[]{0, 2, 3, 4}));
            }
        } else if (index == 2) {
            if (!isPromoDone("WRITEME_APPS")) {
                openPromoScreen("WRITEME_APPS");
            } else {
                openPromoByIndex(pickRandomIndex(new int[]{0, 1, 3, 4}));
            }
        } else if (index == 3) {
            if (!isPromoDone("VOCLY_APPS")) {
                openPromoScreen("VOCLY_APPS");
            } else {
                openPromoByIndex(pickRandomIndex(new int[]{0, 1, 2, 4}));
            }
        } else {
            if (!isPromoDone("THAI_POD_101")) {
                openPromoScreen("THAI_POD_101");
            } else {
                openPromoByIndex(pickRandomIndex(new int[]{0, 1, 2, 3}));
            }
        }
    }

    private static int pickRandomIndex(int[] indexes) {
        // Each of the given indexes is equally likely; a new Random is made on every call.
        return indexes[new Random().nextInt(indexes.length)];
    }

    public void openPromoScreen(String promoName) {
        Intent promoScreen = new Intent(activity, PromoScreenActivity.class);
        // The promo name travels in the "isPopup" extra, the same key the shop receives as a
        // boolean.
        promoScreen.putExtra("isPopup", promoName);
        activity.startActivityForResult(promoScreen, 1);
    }

    public boolean areAllPromosDone() {
        return isPromoDone("LINGLY_COURSES") &&
                isPromoDone("LING_APPS") &&
                isPromoDone("WRITEME_APPS") &&
                isPromoDone("VOCLY_APPS") &&
                isPromoDone("THAI_POD_101");
    }

    public boolean isPromoDone(String promoName) {
        // A promo counts as done when its name is among the stored values for
        // key_pref_cross_promo.
        return promoTracker.hasValue("key_pref_cross_promo", promoName);
    }
}
