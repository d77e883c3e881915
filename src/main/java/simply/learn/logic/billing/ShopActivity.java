/*
 * offers and the list titles are filled in the same loop, so a row's position indexes its category
 * in offers. A tap starts the purchase and shows a toast when buy reports failure. The list is
 * then rebuilt from the categories still locked.
 */
package simply.learn.logic.billing;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import simply.learn.model.Category;
import simply.learn.model.PhraseCategory;
import simply.learn.model.Track;
import simply.learn.norwegian.R;

/**
 * The shop: the locked categories, each bought with a tap. With the extra "isPopup" it shows as a
 * dialog over the screen that opened it.
 */
public class ShopActivity extends AppCompatActivity {

    /**
     * This is rebuilt on every showOffers, and its order matches the rows of the adapter.
     */
    private final List<Category> offers = new ArrayList<>();
    private ListView shopItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and window feature must be set before super.onCreate and setContentView,
        // because a window feature cannot be requested once content exists.
        if (getIntent().getBooleanExtra("isPopup", false)) {
            setTheme(R.style.Theme_AppCompat_Light_Dialog);
            // The toolbar carries the title.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(R.string.shop);
        shopItems = findViewById(R.id.shop_items);
        shopItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // buy is true only when the store's billing flow answered OK, and anything else
                // shows the toast.
                if (!new PurchaseVerifier(ShopActivity.this).buy(offers.get(position))) {
                    Toast.makeText(ShopActivity.this, R.string.purchase_not_completed, Toast.LENGTH_SHORT).show();
                }
                // The list is rebuilt after every tap, so a category that isLocked no longer
                // reports as locked drops out.
                showOffers();
            }
        });
        showOffers();
    }

    /**
     * Lists the locked categories of the visible tracks.
     */
    private void showOffers() {
        // Without clearing, each refresh would append duplicates and break the position-to-offer
        // match.
        offers.clear();
        List<String> titles = new ArrayList<>();
        for (Track track : Track.getVisibleTracks(this)) {
            for (Category category : PhraseCategory.getCategoriesForTrack(this, track)) {
                if (category.isLocked(this)) {
                    offers.add(category);
                    titles.add(category.getTitle(this));
                }
            }
        }
        // A new adapter is set each time rather than updating the old one.
        shopItems.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }
}
