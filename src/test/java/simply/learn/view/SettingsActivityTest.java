package simply.learn.view;

import android.app.Activity;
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void settingsShowThePreferencesAndAChangeReachesAppSettings() throws Exception {
        Activity start = AppDriver.start(SplashActivity.class);
        ((ListView) start.findViewById(R.id.left_drawer)).performItemClick(null, DrawerItem.SETTINGS.ordinal(), 0);
        Activity settings = AppDriver.follow(start);

        ListView list = (ListView) settings.findViewById(android.R.id.list);
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("Play sound", ((TextView) list.getChildAt(1).findViewById(android.R.id.title)).getText().toString());
        assertTrue(new AppSettings(settings).isPlaySoundEnabled());
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertFalse(new AppSettings(settings).isPlaySoundEnabled());
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertTrue(settings.getSharedPreferences("languagePrefs", 0).getBoolean("isLanguageChanged", false));
    }
}
