/*
 * Checks what follows a finished quiz: a promotion screen, the shop, or, with full access, a
 * cross-promotion dialog. promotionAfterQuiz answers two questions right and reports the next
 * started class together with its isPopup extra, while promo builds a promotion screen for a given
 * type. The first test shows each type until it is accepted, which records the type under
 * key_pref_cross_promo, and then expects the quiz to lead to the shop. The second test checks the
 * dialog's buttons and the pref_cross_promotion_done flag.
 */
package simply.learn.view;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import simply.learn.AppDriver;
import simply.learn.logic.PreferenceStore;
import simply.learn.logic.billing.ShopActivity;
import simply.learn.logic.util.LanguageSharedPreferenceHelper;
import simply.learn.norwegian.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static simply.learn.view.QuizDetailActivityTest.quiz;
import static simply.learn.view.QuizDetailActivityTest.takeQuiz;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    static PromoScreenActivity promo(Activity from, String type) {
        // Here the type is passed as a String isPopup extra, whereas the shop receives isPopup as
        // a boolean.
        return Robolectric.buildActivity(PromoScreenActivity.class,
                new Intent(from, PromoScreenActivity.class).putExtra("isPopup", type)).setup().get();
    }

    static String promotionAfterQuiz(Activity home) {
        QuizDetailActivity quiz = quiz(home);
        takeQuiz(quiz, 2);
        Intent next = shadowOf(quiz).getNextStartedActivity();
        // getExtras is read without a null check, so the next screen must have been started with
        // extras.
        return next.getComponent().getClassName() + " " + next.getExtras().get("isPopup");
    }

    @Test
    public void promoScreensThenTheShop() throws Exception {
        Activity home = AppDriver.start(SplashActivity.class);
        // Which screen comes first is not fixed, so any promotion type, or the shop, is accepted.
        assertTrue(promotionAfterQuiz(home).matches(".*(ShopActivity true|PromoScreenActivity (LING_APPS|LINGLY_COURSES|WRITEME_APPS|VOCLY_APPS|THAI_POD_101))"));
        // Each row holds the type, the cover drawable suffix, the string prefix and the link that
        // the accept button opens.
        String[][] promos = {{"LING_APPS", "ling", "ling", "market://details?id=simply.learn.universal"},
                {"LINGLY_COURSES", "lingly", "lingly", "https://lingly.example/"},
                {"WRITEME_APPS", "writeme", "writeme", "market://search?q=writeme"},
                {"VOCLY_APPS", "vocly", "vocly", "market://search?q=vocly"},
                {"THAI_POD_101", "thaipod", "thai_pod", "market://search?q=thaipod101"}};
        LanguageSharedPreferenceHelper seen = new LanguageSharedPreferenceHelper(home);
        for (String[] type : promos) {
            PromoScreenActivity promo = promo(home, type[0]);
            // The second button closes the screen without starting anything and without recording
            // the type as seen.
            promo.promoLinearLayoutButton02.performClick();
            assertTrue(promo.isFinishing() && shadowOf(promo).getNextStartedActivity() == null);
            assertFalse(seen.hasValue("key_pref_cross_promo", type[0]));
            promo = promo(home, type[0]);
            // The cover and title are looked up by name from the row. The second text is shown
            // only for types whose string prefix starts with ling.
            assertEquals(home.getResources().getIdentifier("promo_cover_" + type[1], "drawable", home.getPackageName()), shadowOf(promo.promoCoverImageView.getDrawable()).getCreatedFromResId());
            int title = home.getResources().getIdentifier(type[2] + "_promo_title_text", "string", home.getPackageName());
            assertEquals(home.getString(title), promo.promoTextView01.getText().toString());
            assertEquals(type[2].startsWith("ling"), promo.promoTextView02.isShown());
            // Accepting records the type, opens the row's link and finishes the screen.
            promo.promoLinearLayoutButton01.performClick();
            assertTrue(seen.hasValue("key_pref_cross_promo", type[0]));
            assertEquals(type[3], shadowOf(promo).getNextStartedActivity().getDataString());
            assertTrue(promo.isFinishing());
        }
        // With every type recorded, the next quiz goes straight to the shop popup.
        assertEquals(ShopActivity.class.getName() + " true", promotionAfterQuiz(home));
    }

    @Test
    public void fullAccessGetsTheCrossPromotionDialog() throws Exception {
        Activity home = AppDriver.start(SplashActivity.class);
        // With full access, a quiz ends with a dialog tagged crossPromotion instead of a new
        // screen.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("isPremium", true).commit();
        QuizDetailActivity quiz = quiz(home);
        assertEquals("You got 2 of 5 right.", takeQuiz(quiz, 2));
        AppDriver.idle();
        CrossPromotionDialog dialog = (CrossPromotionDialog) quiz.getFragmentManager().findFragmentByTag("crossPromotion");
        // No thanks dismisses the dialog and starts nothing.
        dialog.getDialog().findViewById(R.id.cross_promo_no_thanks).performClick();
        AppDriver.idle();
        assertNull(dialog.getDialog());
        assertNull(shadowOf(quiz).getNextStartedActivity());
        // The card and the download button both open the same market link. The done flag is unset
        // before the card pass and already set before the download pass, so tapping the card is
        // what sets it.
        for (int button : new int[]{R.id.cross_promo_card, R.id.cross_promo_download}) {
            assertEquals(button == R.id.cross_promo_download, new PreferenceStore(home).isFlagSet("pref_cross_promotion_done"));
            dialog = new CrossPromotionDialog();
            dialog.show(quiz.getFragmentManager(), "again");
            AppDriver.idle();
            dialog.getDialog().findViewById(button).performClick();
            AppDriver.idle();
            assertEquals("market://details?id=simply.learn.universal", shadowOf(quiz).getNextStartedActivity().getDataString());
        }
        assertTrue(new PreferenceStore(home).isFlagSet("pref_cross_promotion_done"));
        // Once the flag is set, a later quiz shows no dialog.
        quiz = quiz(home);
        takeQuiz(quiz, 2);
        AppDriver.idle();
        assertNull(quiz.getFragmentManager().findFragmentByTag("crossPromotion"));
    }
}
