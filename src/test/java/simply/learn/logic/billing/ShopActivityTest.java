package simply.learn.logic.billing;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import simply.learn.AppDriver;
import simply.learn.model.PhraseCategory;
import simply.learn.norwegian.R;
import simply.learn.view.PhraseActivity;
import simply.learn.view.SplashActivity;
import simply.learn.view.StartTabActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    private static View foodButton(Activity home) {
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, "Food", View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) if (((TextView) view).getText().toString().equals("Food")) return view;
        return null;
    }

    @Test
    public void lockedCategoriesAreSoldButOnlyFullAccessUnlocksThem() throws Exception {
        Activity home = AppDriver.start(SplashActivity.class);
        foodButton(home).performClick();
        ShopActivity shop = (ShopActivity) AppDriver.follow(home);
        ListView items = (ListView) shop.findViewById(R.id.shop_items);
        int offers = items.getAdapter().getCount();
        int food = -1;
        for (int i = 0; i < offers; i++) {
            assertTrue(((String) items.getAdapter().getItem(i)).matches("(?!Numbers|Greetings|Eating out).*"));
            if (items.getAdapter().getItem(i).equals("Food")) food = i;
        }
        shadowOf(items).performItemClick(food);
        assertEquals(shop.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast());
        assertTrue(PhraseCategory.FOOD.isLocked(shop));
        assertEquals(offers, items.getAdapter().getCount());

        PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("isPremium", true).commit();
        ShopActivity popup = Robolectric.buildActivity(ShopActivity.class,
                new Intent(home, ShopActivity.class).putExtra("isPopup", true)).setup().get();
        assertEquals(0, ((ListView) popup.findViewById(R.id.shop_items)).getAdapter().getCount());
        home = Robolectric.buildActivity(StartTabActivity.class).setup().get();
        foodButton(home).performClick();
        assertEquals(PhraseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
