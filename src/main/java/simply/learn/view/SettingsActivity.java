/*
 * Shows the settings screen by putting a `SettingsFragment` into `pref_content`. That fragment is
 * registered as a `SharedPreferences` change listener in `onResume` and unregistered in `onPause`,
 * so it only receives callbacks while the screen is resumed. The inherited `realm` is closed
 * through `SettingsHelper` on destroy.
 */
package simply.learn.view;

import android.os.Bundle;

import simply.learn.logic.helper.SettingsHelper;
import simply.learn.norwegian.R;

public class SettingsActivity extends CustomActionBarActivity {
    private SettingsFragment settingsFragment;
    private SettingsHelper settingsHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preferences_layout);
        settingsFragment = new SettingsFragment();
        settingsHelper = new SettingsHelper();
        setupToolbar("SHOW_TITLE");
        setTitle(R.string.settings);
        // Replaces any fragment already in `pref_content`, so a re-created activity shows one
        // settings fragment.
        getFragmentManager().beginTransaction().replace(R.id.pref_content, settingsFragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        settingsHelper.close(realm);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in `onResume`, so no preference callbacks reach the fragment
        // while paused.
        settingsFragment.getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(settingsFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // `tracker` may be null, and screen tracking is then skipped.
        if (tracker != null) {
            tracker.trackScreen(getLocalClassName());
        }
        settingsFragment.getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(settingsFragment);
    }
}
