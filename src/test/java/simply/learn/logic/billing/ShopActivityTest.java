/*
 * Drives the app from the splash screen to check that the isPremium flag in the default shared
 * preferences is what opens the paid content. One test walks a locked category into the shop, taps
 * its offer with no completed purchase, then sets the flag and sees the shop empty and the
 * category open. The other counts paid phrases in the all-phrases list and in search, first with
 * the flag off and then with it on.
 */
package simply.learn.logic.billing;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import simply.learn.AppDriver;
import simply.learn.model.FavoritePhrases;
import simply.learn.model.Phrase;
import simply.learn.model.PhraseCategory;
import simply.learn.norwegian.R;
import simply.learn.view.SplashActivity;
import simply.learn.view.StartTabActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static simply.learn.view.QuizDetailActivityTest.tap;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    @Test
    public void onlyFullAccessUnlocksWhatTheShopSells() throws Exception {
        Activity home = AppDriver.start(SplashActivity.class);
        tap(home, "Food");
        // The cast only holds if tapping the locked Food category started the shop and not its
        // phrase list.
        ShopActivity shop = (ShopActivity) AppDriver.follow(home);
        ListView items = (ListView) shop.findViewById(R.id.shop_items);
        ListAdapter offers = items.getAdapter();
        int food = -1;
        // Picks the offer row whose item equals Food. If no row matches, food stays at -1 and the
        // click below targets no row.
        for (int i = 0; i < offers.getCount(); i++) if (offers.getItem(i).equals("Food")) food = i;
        shadowOf(items).performItemClick(food);
        // No purchase is completed here, so the shop shows the not-completed toast, keeps the
        // category locked and keeps the same number of offers.
        assertEquals(shop.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast());
        assertTrue(PhraseCategory.FOOD.isLocked(shop));
        assertEquals(offers.getCount(), items.getAdapter().getCount());

        PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("isPremium", true).commit();
        // A newly built shop, opened with the isPopup extra after the flag is committed, has
        // nothing left to sell.
        shop = Robolectric.buildActivity(ShopActivity.class, new Intent(home, ShopActivity.class).putExtra("isPopup", true)).setup().get();
        assertEquals(0, ((ListView) shop.findViewById(R.id.shop_items)).getAdapter().getCount());
        // A fresh home screen now starts the phrase list for Food instead of the shop.
        home = Robolectric.buildActivity(StartTabActivity.class).setup().get();
        tap(home, "Food");
        assertEquals("simply.learn.view.PhraseActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allPhrasesAndSearchHoldPaidPhrasesOnlyAfterPurchase() throws Exception {
        Activity home = AppDriver.start(SplashActivity.class);
        FavoritePhrases phrases = FavoritePhrases.getInstance();
        // Runs the same checks with the flag off and then on. The same singleton is queried on
        // each pass, so the results must follow the stored flag without the phrases being loaded
        // again.
        for (boolean paid : new boolean[]{false, true}) {
            PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("isPremium", paid).commit();
            int food = 0;
            for (Phrase phrase : phrases.getPhrasesFor(PhraseCategory.ALL_PHRASES, home)) if (phrase.getCategory() == PhraseCategory.FOOD) food++;
            // The six Food phrases appear only when paid, and so does the single search hit,
            // whether the query is in Norwegian or English.
            assertEquals(paid ? 6 : 0, food);
            assertEquals(paid ? 1 : 0, phrases.search("brød", home).size());
            assertEquals(paid ? 1 : 0, phrases.search("bread", home).size());
        }
    }
}
