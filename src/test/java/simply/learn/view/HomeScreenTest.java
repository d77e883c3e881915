/*
 * Exercises the home screen and the screens it launches: tracks, the drawer, settings, search, the
 * reminder card and a locale change. Each test starts the app through the splash screen with home,
 * finds views by their visible text with find, and reads the class of the next launch from the
 * application shadow with started. Because started takes launches off a queue, each one is read
 * once, in the order they happened. Preferences, AppSettings and the FavoritePhrases singleton
 * carry state from one screen to the next within a test.
 */
package simply.learn.view;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.preference.SwitchPreference;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import simply.learn.AppDriver;
import simply.learn.logic.AppSettings;
import simply.learn.logic.billing.ShopActivity;
import simply.learn.model.FavoritePhrases;
import simply.learn.model.Phrase;
import simply.learn.model.PhraseCategory;
import simply.learn.norwegian.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private StartTabActivity home() throws Exception {
        // The cast holds only if starting from the splash screen ends on StartTabActivity.
        return (StartTabActivity) AppDriver.start(SplashActivity.class);
    }

    /**
     * A depth-first search that returns the first TextView whose whole text equals the given
     * string, or null. Children are walked only when the view is a ViewGroup.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static String firstRow(ListView list) {
        // Builds the first row directly from the adapter, with no recycled view, and reads its
        // standard text1 field. The list must therefore have at least one row.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1)).getText().toString();
    }

    private String started() {
        // Reads launches recorded on the application, not on one activity. If nothing was started,
        // the null intent makes the call fail.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsTheTracksAndOpensCategories() throws Exception {
        View tracks = home().findViewById(R.id.tracks);
        // The four titles are shown, while the fan track is hidden for this variant.
        for (String title : new String[]{"Beginner", "Traveller basics", "Traveller advanced", "Expert"}) assertNotNull(find(tracks, title));
        assertNull(find(tracks, "Fan"));
        View food = find(tracks, "Food");
        // The locked Food tile is drawn half transparent, and clicking it opens the shop instead
        // of its phrases.
        assertEquals(0.5f, food.getAlpha(), 0f);
        food.performClick();
        assertEquals(ShopActivity.class.getName(), started());

        find(tracks, "Numbers").performClick();
        // The intent started by Numbers is reused to build the phrase list. The list holds six
        // phrases, and the first row shows the romanization, a blank line and the meaning.
        Intent numbers = shadowOf(app).getNextStartedActivity();
        ListView list = (ListView) Robolectric.buildActivity(PhraseActivity.class, numbers).setup().get().findViewById(R.id.phrase_list);
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("ehn\n\nen", firstRow(list));
    }

    @Test
    public void eachDrawerRowOpensItsScreen() throws Exception {
        StartTabActivity home = home();
        ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
        // These are the screens expected for the drawer rows in order. Rows beyond this array are
        // clicked without a launch check, and afterwards a RateMeDialog tagged rate must exist.
        Class<?>[] screens = {StartTabActivity.class, SearchResultsActivity.class, QuizDetailActivity.class, SelectLanguageActivity.class,
                ProfileActivity.class, SettingsActivity.class, OtherAppsActivity.class, SendFeedbackActivity.class};
        for (int row = 0; row < DrawerItem.values().length; row++) {
            drawer.performItemClick(null, row, row);
            // Idling lets posted navigation run before the next launch is read.
            AppDriver.idle();
            if (row < screens.length) assertEquals(screens[row].getName(), started());
        }
        assertTrue(home.getFragmentManager().findFragmentByTag("rate") instanceof RateMeDialog);
    }

    @Test
    public void turningRomanizationOffChangesThePhraseList() throws Exception {
        home();
        // The phrase list is built before the setting changes, so the change has to show up on
        // resume.
        ActivityController<PhraseActivity> phrases = Robolectric.buildActivity(PhraseActivity.class,
                new Intent(app, PhraseActivity.class).putExtra("categoryId", PhraseCategory.NUMBERS.getId())).setup();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment fragment = (SettingsFragment) settings.getFragmentManager().findFragmentById(R.id.pref_content);
        ((SwitchPreference) fragment.findPreference("pref_roman")).setChecked(false);
        phrases.pause().resume();
        assertEquals("en", firstRow((ListView) phrases.get().findViewById(R.id.phrase_list)));
    }

    @Test
    public void searchListsTheMatchesAndClosingFinishes() throws Exception {
        home();
        SearchResultsActivity search = Robolectric.buildActivity(SearchResultsActivity.class).setup().get();
        SearchView searchView = (SearchView) search.findViewById(R.id.search_view);
        // The query runs without being submitted. Four phrases contain takk in their foreign text,
        // and the adapter shows the same four.
        searchView.setQuery("takk", false);
        assertEquals(4, search.phrases.size());
        for (Phrase phrase : search.phrases) assertTrue(phrase.getForeignText().toLowerCase().contains("takk"));
        assertEquals(4, ((ListView) search.findViewById(R.id.phrase_list)).getAdapter().getCount());
        // With the query empty, the close button reaches the close handler, which finishes the
        // activity.
        searchView.setQuery("", false);
        searchView.findViewById(android.support.v7.appcompat.R.id.search_close_btn).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void reminderCardTurnsTheReminderOnOrLeavesItOff() throws Exception {
        StartTabActivity home = home();
        AppSettings settings = new AppSettings(app);
        View card = home.findViewById(R.id.notification_card);
        // Accepting the card hides it, turns the reminder on in AppSettings and schedules an
        // alarm.
        assertEquals(View.VISIBLE, card.getVisibility());
        ((Button) home.findViewById(R.id.button_notification)).performClick();
        assertEquals(View.GONE, card.getVisibility());
        assertTrue(settings.isLearningReminderEnabled());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        // Turning the reminder off and clearing the shadow's alarm list resets state, so a fresh
        // home screen shows the card again.
        settings.disableLearningReminder();
        shadowOf(alarms).getScheduledAlarms().clear();
        AppDriver.idle();
        home = Robolectric.buildActivity(StartTabActivity.class).setup().get();
        card = home.findViewById(R.id.notification_card);
        assertEquals(View.VISIBLE, card.getVisibility());
        ((Button) home.findViewById(R.id.button_no_notification)).performClick();
        assertEquals(View.GONE, card.getVisibility());
        assertFalse(settings.isLearningReminderEnabled());
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void afterALocaleChangeTheNextScreenReloadsThePhrases() throws Exception {
        home();
        // Empties the singleton, then idles so the locale broadcast is delivered. The next
        // PhraseActivity must then reload the full set of 64 phrases.
        FavoritePhrases.getInstance().setPhrases(new ArrayList<Phrase>());
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        AppDriver.idle();
        Robolectric.buildActivity(PhraseActivity.class).setup();
        assertEquals(64, FavoritePhrases.getInstance().size());
    }
}
