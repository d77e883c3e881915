/*
 * Checks the profile screen's badge grid and the row showing the logged-in name. A badge flag is
 * stored through PreferenceStore before the profile is opened from the drawer. A current access
 * token and profile are then set and cleared to make the name row appear and hide. The finally
 * block clears both, so nothing stays logged in after the test even when an assertion fails.
 */
package simply.learn.view;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import simply.learn.AppDriver;
import simply.learn.logic.PreferenceStore;
import simply.learn.norwegian.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * Reads which drawable resource the cell's icon came from, so locked and unlocked artwork can
     * be told apart.
     */
    private static int iconOf(View cell) {
        return shadowOf(((ImageView) cell.findViewById(R.id.grid_item_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void profileShowsTheBadgesAndTheNameOfWhoeverLogsIn() throws Exception {
        Activity start = AppDriver.start(SplashActivity.class);
        // Setting the flag before the profile opens is what makes the second badge show as
        // unlocked.
        new PreferenceStore(start).setFlag("pref_quizmaster_badge");
        ((ListView) start.findViewById(R.id.left_drawer)).performItemClick(null, DrawerItem.PROFILE.ordinal(), 0);
        Activity profile = AppDriver.follow(start);

        GridView badges = (GridView) profile.findViewById(R.id.badges_gridview);
        // There are five badges. The first stays locked, while the second uses the unlocked quiz
        // master artwork and title.
        assertEquals(5, badges.getChildCount());
        assertEquals(R.drawable.badge_mastermind_locked, iconOf(badges.getChildAt(0)));
        assertEquals(R.drawable.badge_quizmaster, iconOf(badges.getChildAt(1)));
        assertEquals("Quiz master", ((TextView) badges.getChildAt(1).findViewById(R.id.grid_item_title)).getText().toString());
        View nameRow = profile.findViewById(R.id.profile_name_layout);
        // With no current login, the name row is hidden.
        assertEquals(View.GONE, nameRow.getVisibility());

        try {
            AccessToken.setCurrentAccessToken(new AccessToken("42"));
            Profile.setCurrentProfile(new Profile("42", "Kari Nordmann"));
            // Idling lets the profile change reach the screen before its visibility is read.
            AppDriver.idle();
            assertEquals(View.VISIBLE, nameRow.getVisibility());
            assertEquals("Kari Nordmann", ((TextView) profile.findViewById(R.id.facebook_login_name)).getText().toString());
        } finally {
            AccessToken.setCurrentAccessToken(null);
            Profile.setCurrentProfile(null);
        }
        // Clearing the token and profile hides the row again on the same screen.
        assertEquals(View.GONE, nameRow.getVisibility());
    }
}
