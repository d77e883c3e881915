/*
 * Shows the profile screen with a badge grid and profile details managed by a ProfileUpdater. The
 * updater is created in onCreate, receives results of activities started from this screen, and
 * stops tracking when the screen is destroyed.
 */
package simply.learn.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import simply.learn.logic.BadgeAdapter;
import simply.learn.logic.ProfileUpdater;
import simply.learn.norwegian.R;

/**
 * I display the user's profile and badges.
 */
public class ProfileActivity extends CustomActionBarActivity {

    private ProfileUpdater profileUpdater;

    private void setupBadges() {
        GridView gridView = findViewById(R.id.badges_gridview);
        gridView.setAdapter(new BadgeAdapter(this));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        profileUpdater.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);
        setupToolbar("SHOW_TITLE");
        setTitle(R.string.profile);

        setupBadges();

        profileUpdater = new ProfileUpdater(this);
        profileUpdater.updateUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // profileUpdater is still null if onCreate stopped before creating it, so the check avoids
        // a NullPointerException here.
        if (profileUpdater != null) profileUpdater.stopTracking();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tracker != null) {
            tracker.trackScreen(getLocalClassName());
        }
    }
}
