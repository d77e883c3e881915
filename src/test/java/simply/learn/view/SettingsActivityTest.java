/*
 * Tests for the settings screen, which is opened from the home screen's navigation drawer. The
 * first test checks the six preference rows and that tapping them changes AppSettings and the
 * language preferences. The second checks that the reminder row schedules an alarm, that firing
 * the alarm posts a notification leading to SplashActivity, and that a second tap cancels the
 * alarm.
 */
package simply.learn.view;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import simply.learn.AppDriver;
import simply.learn.logic.AppSettings;
import simply.learn.norwegian.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static ListView openSettings() throws Exception {
        Activity start = AppDriver.start(SplashActivity.class);
        ((ListView) start.findViewById(R.id.left_drawer)).performItemClick(null, DrawerItem.SETTINGS.ordinal(), 0);
        // The settings activity shows its preferences in the standard android.R.id.list list.
        return (ListView) AppDriver.follow(start).findViewById(android.R.id.list);
    }

    private static void tapRow(ListView list, int row) {
        // getChildAt(row) is that row's view only while the list is scrolled to the top, as it is
        // just after opening.
        list.performItemClick(list.getChildAt(row), row, row);
    }

    @Test
    public void settingsShowThePreferencesAndAChangeReachesAppSettings() throws Exception {
        ListView list = openSettings();
        Context settings = list.getContext();
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("Play sound", ((TextView) list.getChildAt(1).findViewById(android.R.id.title)).getText().toString());
        // Sound is on by default, and one tap on row 1 turns it off; a fresh AppSettings reads the
        // stored value.
        assertTrue(new AppSettings(settings).isPlaySoundEnabled());
        tapRow(list, 1);
        assertFalse(new AppSettings(settings).isPlaySoundEnabled());
        tapRow(list, 2);
        // Tapping row 2 sets the isLanguageChanged flag in the "languagePrefs" preferences.
        assertTrue(settings.getSharedPreferences("languagePrefs", 0).getBoolean("isLanguageChanged", false));
    }

    @Test
    public void theReminderAlarmPostsTheNotificationUntilTheReminderIsTurnedOff() throws Exception {
        ListView list = openSettings();
        Context context = list.getContext();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Turning on the reminder in row 5 schedules an alarm.
        tapRow(list, 5);
        // Sends the alarm's PendingIntent directly, and idling lets its receiver post the
        // notification.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        AppDriver.idle();
        Notification posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(context.getString(R.string.reminder_text), shadowOf(posted).getContentText());
        // The notification shows the reminder text and opens SplashActivity when tapped.
        assertEquals(SplashActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        tapRow(list, 5);
        // A second tap turns the reminder off and leaves no alarm scheduled.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
