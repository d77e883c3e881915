/*
 * Base activity that sets up the shared services the screens use: settings defaults, remote
 * config, screen tracking, a network and billing monitor, a locale-change receiver, the Realm
 * database and the drawer navigator. onCreate builds them in order, opening the learning course's
 * Realm and falling back to loading a new one if that fails, then reloads phrases when a language
 * change was flagged. onDestroy releases the receiver, monitor, Realm and navigator. Subclasses
 * call setupToolbar once a layout with a toolbar is set, and may override onLanguageReady, which
 * onDataReady calls.
 */
package simply.learn.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;

import butterknife.ButterKnife;

import io.realm.Realm;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import simply.learn.logic.AppSettings;
import simply.learn.logic.DrawerNavigator;
import simply.learn.logic.RemoteConfigManager;
import simply.learn.logic.UserProfile;
import simply.learn.logic.analytics.AnalyticsTracker;
import simply.learn.logic.analytics.FirebaseScreenTracker;
import simply.learn.logic.analytics.ScreenTracker;
import simply.learn.logic.loader.InitialLoader;
import simply.learn.logic.loader.PhraseDataSource;
import simply.learn.logic.loader.RealmLoader;
import simply.learn.logic.billing.BillingCallbacks;
import simply.learn.logic.billing.NetworkMonitor;
import simply.learn.logic.util.BadgeDialogs;
import simply.learn.logic.helper.LanguageHelper;
import simply.learn.logic.util.LanguageSharedPreferenceHelper;
import simply.learn.logic.util.LanguageUtils;
import simply.learn.logic.helper.SettingsHelper;
import simply.learn.logic.ui.AppLogger;
import simply.learn.data.RealmConfigFactory;
import simply.learn.data.config.RealmConfigBuilder;
import simply.learn.model.FavoritePhrases;
import simply.learn.model.Settings;

public abstract class CustomActionBarActivity extends AppCompatActivity implements UserProfile, AnalyticsTracker, BillingCallbacks {

    protected NetworkMonitor networkMonitor;
    protected Realm realm;
    protected DrawerNavigator sessionManager;
    protected AppSettings appState;
    protected RemoteConfigManager remoteConfig;
    protected ScreenTracker tracker;
    private SharedPreferences languagePrefs;
    private SettingsHelper realmManager;
    LanguageSharedPreferenceHelper dataStore;
    private BroadcastReceiver localeReceiver;

    protected Toolbar toolbar;
    private ActionBar actionBar;
    private Context context = this;

    /**
     * Persists the language-changed flag; onCreate reads it on the next start, reloads phrases and
     * resets it to false.
     */
    void setLanguageChanged(boolean isLanguageChanged) {
        languagePrefs = getSharedPreferences("languagePrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = languagePrefs.edit();
        editor.putBoolean("isLanguageChanged", isLanguageChanged);
        editor.apply();
    }

    /**
     * Loads phrases into the current realm, so realm must already be set, as it is at both calls
     * in onCreate.
     */
    private void loadPhrases() {
        InitialLoader loader = new InitialLoader(this.context, realm, new Settings(), new AppSettings(this));
        loader.load();
    }

    /**
     * Home on the start tab falls through to the default handling instead of finishing.
     */
    private boolean isNotStartTab() {
        return !(this instanceof StartTabActivity);
    }

    /**
     * Checks the favorites singleton, not the realm directly.
     */
    private boolean hasNoPhrases() {
        return FavoritePhrases.getInstance().isEmpty();
    }

    @Override
    public ScreenTracker getTracker() {
        return this.tracker;
    }

    @Override
    public DrawerNavigator getSessionManager() {
        return this.sessionManager;
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        AppLogger.log(CustomActionBarActivity.class.getSimpleName(), "handleActivityResult: " + requestCode);
        super.onActivityResult(requestCode, responseCode, intent);
        // Passes the result on to the drawer navigator after the superclass handles it.
        this.sessionManager.onActivityResult(requestCode, responseCode, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the window do not finish the activity.
        setFinishOnTouchOutside(false);

        this.appState = new AppSettings(this);
        appState.initDefaults();
        remoteConfig = new RemoteConfigManager();
        remoteConfig.initRemoteConfig();
        tracker = new FirebaseScreenTracker(this);
        tracker.onCreate();
        // Takes remoteConfig, so remote config is initialised just before.
        networkMonitor = new NetworkMonitor(this, this, this, remoteConfig);
        dataStore = new LanguageSharedPreferenceHelper(context);

        localeReceiver = new LocaleChangedReceiver(this);
        // Unregistered in onDestroy, which also nulls the field so it cannot be unregistered
        // twice.
        registerReceiver(localeReceiver, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));

        languagePrefs = getSharedPreferences("languagePrefs", Context.MODE_PRIVATE);
        realmManager = new SettingsHelper();

        // An IllegalArgumentException while building or opening the course's Realm switches to the
        // fallback: a RealmLoader for the app's variant runs, the default Realm is used, and
        // phrases load only if the favorites singleton is empty.
        try {
            AppLogger.log(CustomActionBarActivity.class.getSimpleName(), "Initializing realm default instance");
            final RealmConfigFactory realmConfig = RealmConfigFactory.create(LanguageUtils.getVariant(new LanguageHelper().getRealLearningCourseLanguage(this)));
            this.realm = Realm.getInstance(new RealmConfigBuilder(this.context).build(realmConfig));
        } catch (IllegalArgumentException e) {
            AppLogger.log(CustomActionBarActivity.class.getSimpleName(), "Settings new realm and initialize phrases");
            RealmLoader loader = new RealmLoader(this, RealmConfigFactory.create(LanguageUtils.getAppVariant(this.context)), new Settings(), new PhraseDataSource(this).getCallback());
            loader.load(true);
            this.realm = Realm.getDefaultInstance();
            if (hasNoPhrases()) {
                loadPhrases();
            }
        }

        // Defaults to false, so nothing is reloaded unless setLanguageChanged(true) ran earlier.
        if (languagePrefs.getBoolean("isLanguageChanged", false)) {
            loadPhrases();
            setLanguageChanged(false);
        }

        // Created after the realm and the reload, and restores from the saved state.
        this.sessionManager = new DrawerNavigator(this, savedInstanceState, this);

        // Logs a Base64 SHA digest of each signature of the named package; a missing package or
        // algorithm is only logged as an error.
        try {
            PackageInfo info = getPackageManager().getPackageInfo("thai.projectThai", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest digest = MessageDigest.getInstance("SHA");
                digest.update(signature.toByteArray());
                AppLogger.debug(CustomActionBarActivity.class.getSimpleName(), "KeyHash: " + Base64.encodeToString(digest.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            Log.e(getClass().getName(), e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.log(CustomActionBarActivity.class.getSimpleName(), "onDestroy called at class " + getClass().getName());
        if (localeReceiver != null) {
            unregisterReceiver(localeReceiver);
            localeReceiver = null;
        }
        if (this.networkMonitor != null) {
            this.networkMonitor.release();
        }
        // Closes the realm opened in onCreate through the settings helper.
        realmManager.close(realm);
        this.sessionManager.release();
    }

    /**
     * Subclass layouts must supply the toolbar bound here. "HIDE_TITLE" hides the title, any other
     * value shows it, and a null mode throws.
     */
    protected void setupToolbar(String titleMode) {
        // Binding fills toolbar, which must happen before setSupportActionBar uses it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        if (titleMode.equals("HIDE_TITLE")) {
            actionBar.setDisplayShowTitleEnabled(false);
        } else {
            actionBar.setDisplayShowTitleEnabled(true);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AppLogger.log(CustomActionBarActivity.class.getSimpleName(), "item getItemId" + item.getItemId());
        // Home finishes the activity on every screen except the start tab, which leaves it to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            if (isNotStartTab()) {
                this.finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the options menu on each resume.
        supportInvalidateOptionsMenu();
    }


    @Override
    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        this.sessionManager.onSaveInstanceState(state);
    }

    @Override
    public void onDataReady(boolean newGlobalData) {
        if (newGlobalData) {
            BadgeDialogs.createNewContentDialog(this).show();
        }
        onLanguageReady();
    }

    /**
     * Empty hook for subclasses, called at the end of onDataReady.
     */
    public void onLanguageReady() {
    }
}
