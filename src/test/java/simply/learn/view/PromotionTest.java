package simply.learn.view;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import simply.learn.AppDriver;
import simply.learn.logic.PreferenceStore;
import simply.learn.logic.billing.ShopActivity;
import simply.learn.logic.util.LanguageSharedPreferenceHelper;
import simply.learn.norwegian.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static simply.learn.view.QuizDetailActivityTest.quiz;
import static simply.learn.view.QuizDetailActivityTest.takeQuiz;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    static PromoScreenActivity promo(Activity from, String type) {
        return Robolectric.buildActivity(PromoScreenActivity.class,
                new Intent(from, PromoScreenActivity.class).putExtra("isPopup", type)).setup().get();
    }

    @Test
    public void afterAQuizAPromoOrTheShopOpensAndOnceAllPromosAreSeenTheShop() throws Exception {
        Activity home = AppDriver.start(SplashActivity.class);
        QuizDetailActivity quiz = quiz(home, 1);
        takeQuiz(quiz, 2);
        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().equals(ShopActivity.class.getName())
                ? next.getBooleanExtra("isPopup", false)
                : next.getStringExtra("isPopup").matches("LING_APPS|LINGLY_COURSES|WRITEME_APPS|VOCLY_APPS|THAI_POD_101"));

        String[] types = {"LING_APPS", "LINGLY_COURSES", "WRITEME_APPS", "VOCLY_APPS", "THAI_POD_101"};
        int[] covers = {2131231092, 2131231093, 2131231145, 2131231144, 2131231194};
        int[] titles = {R.string.ling_promo_title_text, R.string.lingly_promo_title_text, R.string.writeme_promo_title_text,
                R.string.vocly_promo_title_text, R.string.thai_pod_promo_title_text};
        String[] links = {"market://details?id=simply.learn.universal", "https://lingly.example/",
                "market://search?q=writeme", "market://search?q=vocly", "market://search?q=thaipod101"};
        LanguageSharedPreferenceHelper seen = new LanguageSharedPreferenceHelper(home);
        for (int i = 0; i < types.length; i++) {
            PromoScreenActivity promo = promo(home, types[i]);
            assertEquals(covers[i], shadowOf(promo.promoCoverImageView.getDrawable()).getCreatedFromResId());
            assertEquals(home.getString(titles[i]), promo.promoTextView01.getText().toString());
            assertEquals(i < 2, promo.promoTextView02.isShown());
            promo.promoLinearLayoutButton01.performClick();
            assertTrue(seen.hasValue("key_pref_cross_promo", types[i]));
            assertEquals(links[i], shadowOf(promo).getNextStartedActivity().getDataString());
            assertTrue(promo.isFinishing());
        }
        assertEquals(home.getString(R.string.ling_promo_download_button_text),
                promo(home, "LING_APPS").promoCardViewButtonText01.getText().toString());

        quiz = quiz(home, 1);
        takeQuiz(quiz, 2);
        next = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isPopup", false));
    }

    @Test
    public void closeOnlyFinishesThePromo() throws Exception {
        Activity home = AppDriver.start(SplashActivity.class);
        PromoScreenActivity promo = promo(home, "VOCLY_APPS");
        promo.promoLinearLayoutButton02.performClick();
        assertTrue(promo.isFinishing());
        assertNull(shadowOf(promo).getNextStartedActivity());
        assertFalse(new LanguageSharedPreferenceHelper(home).hasValue("key_pref_cross_promo", "VOCLY_APPS"));
    }

    @Test
    public void withFullAccessTheQuizOffersTheCrossPromotionDialog() throws Exception {
        Activity home = AppDriver.start(SplashActivity.class);
        PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("isPremium", true).commit();
        QuizDetailActivity quiz = quiz(home, 1);
        takeQuiz(quiz, 2);
        AppDriver.idle();
        CrossPromotionDialog dialog = (CrossPromotionDialog) quiz.getFragmentManager().findFragmentByTag("crossPromotion");
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(QuizDetailActivityTest.result(quiz).startsWith("You got 2"));

        dialog.getDialog().findViewById(R.id.cross_promo_no_thanks).performClick();
        AppDriver.idle();
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
        assertNull(shadowOf(quiz).getNextStartedActivity());
        assertFalse(new PreferenceStore(home).isFlagSet("pref_cross_promotion_done"));

        for (int button : new int[]{R.id.cross_promo_card, R.id.cross_promo_download}) {
            dialog = new CrossPromotionDialog();
            dialog.show(quiz.getFragmentManager(), "again");
            AppDriver.idle();
            dialog.getDialog().findViewById(button).performClick();
            AppDriver.idle();
            assertEquals("market://details?id=simply.learn.universal", shadowOf(quiz).getNextStartedActivity().getDataString());
            assertTrue(new PreferenceStore(home).isFlagSet("pref_cross_promotion_done"));
        }
    }
}
