package simply.learn.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import simply.learn.logic.AppSettings;
import simply.learn.logic.NotificationScheduler;
import simply.learn.norwegian.R;

/**
 * The preferences AppSettings reads. While the screen is resumed it hears each change: turning the
 * learning reminder on schedules it, as the reminder card's notify button does, and off cancels it;
 * a new speaker makes the next screen reload the phrases, whose sound paths depend on it.
 */
public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if ("pref_learning_reminder".equals(key)) {
            if (new AppSettings(getActivity()).isLearningReminderEnabled()) {
                new NotificationScheduler(getActivity()).schedule();
            } else {
                new NotificationScheduler(getActivity()).cancel();
            }
        }
        if ("pref_male_speaker".equals(key)) {
            ((CustomActionBarActivity) getActivity()).setLanguageChanged(true);
        }
    }
}
