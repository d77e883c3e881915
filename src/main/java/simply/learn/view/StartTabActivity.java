/*
 * Builds the home screen: for each visible track, a coloured title row and a three-column grid
 * holding one button per category of that track. A free category's button opens PhraseActivity
 * with its id; a locked one is dimmed and opens the shop instead. The drawer and reminder card are
 * created in onCreate, the card is refreshed on every resume, and the rate dialog is shown from
 * onLanguageReady when the experiment allows it.
 */
package simply.learn.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import simply.learn.logic.NotificationScheduler;
import simply.learn.logic.billing.ShopActivity;
import simply.learn.model.Category;
import simply.learn.model.PhraseCategory;
import simply.learn.model.Track;
import simply.learn.norwegian.R;

/**
 * The home screen: the visible tracks with their categories, the drawer and the reminder card.
 */
public class StartTabActivity extends CustomActionBarActivity {

    private NavigationDrawer navigationDrawer;
    private NotificationCard notificationCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_tab);
        setupToolbar("SHOW_TITLE");
        setTitle(R.string.app_name);
        navigationDrawer = new NavigationDrawer(this, findViewById(R.id.drawer_layout), sessionManager, networkMonitor, null);
        navigationDrawer.getDrawerToggle().syncState();
        notificationCard = new NotificationCard(this, appState, new NotificationScheduler(this));
        showTracks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume, not only when built, so the card matches any reminder change
        // made while another screen was in front.
        notificationCard.refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the item first; when it handles it, true is returned and super is
        // not asked.
        return navigationDrawer.getDrawerToggle().onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    private void showTracks() {
        LinearLayout tracks = findViewById(R.id.tracks);
        for (Track track : Track.getVisibleTracks(this)) {
            TextView title = new TextView(this);
            title.setText(track.getTitle(this));
            title.setTextColor(0xFFFFFFFF);
            title.setBackgroundColor(ContextCompat.getColor(this, track.getColorRes()));
            title.setPadding(16, 8, 16, 8);
            tracks.addView(title);
            GridLayout grid = new GridLayout(this);
            // Buttons fill rows left to right, so seven categories give rows of 3, 3 and 1.
            grid.setColumnCount(3);
            for (Category category : PhraseCategory.getCategoriesForTrack(this, track)) {
                grid.addView(createButton(category));
            }
            tracks.addView(grid);
        }
    }

    /**
     * A locked category is dimmed with a lock and opens the shop; a free one opens its phrases.
     * The cells of a row fill its height, and titles keep their case so that words stay whole.
     */
    private GridButton createButton(final Category category) {
        GridButton button = new GridButton(this);
        GridLayout.LayoutParams cell = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        // A zero width with the column weight of 1 splits the row evenly, so each of three cells
        // gets a third of it whatever its title's length.
        cell.width = 0;
        button.setLayoutParams(cell);
        button.setAllCaps(false);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Only the side padding is dropped, top and bottom are kept, to leave narrow cells room
        // for their text.
        button.setPadding(0, button.getPaddingTop(), 0, button.getPaddingBottom());
        button.setText(category.getTitle(this));
        // Read once when the button is made and captured by the listener, so a later change of
        // lock state only shows after the screen is rebuilt.
        final boolean locked = category.isLocked(this);
        // Category icon above the title and, when locked, the lock at its right.
        button.setCompoundDrawablesWithIntrinsicBounds(0, category.getIcon(), locked ? R.drawable.lock : 0, 0);
        button.setAlpha(locked ? 0.5f : 1f);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (locked) {
                    startActivity(new Intent(StartTabActivity.this, ShopActivity.class));
                } else {
                    startActivity(new Intent(StartTabActivity.this, PhraseActivity.class).putExtra("categoryId", category.getId()));
                }
            }
        });
        return button;
    }

    /**
     * Shows the rate dialog to the users in the rate-dialog experiment.
     */
    @Override
    public void onLanguageReady() {
        if (remoteConfig.isRateDialogExperimentEnabled(this)) {
            new RateMeDialog().show(getFragmentManager(), "rate");
        }
    }
}
