/*
 * Runs app startup. `onCreate` marks the class as initialized and builds the helpers, including
 * the Firebase auth instance. It then branches: when `GenderSettings.isUniversal()` is false, it
 * fetches remote config and hands the result to `MigrationConfigListener`. Otherwise it signs in
 * anonymously, and `AnonymousSignInListener` continues. The package-visible final methods are
 * startup steps that those listeners and the dialog click listeners receive this activity to call.
 * `mAuth` must be set by `initialHelper` before `onStart` reads it.
 */
package simply.learn.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import simply.learn.AppState;
import simply.learn.data.RealmConfigFactory;
import simply.learn.logic.RemoteConfigManager;
import simply.learn.logic.util.ActivityNavigator;
import simply.learn.logic.util.FileHelper;
import simply.learn.logic.helper.FirebaseHelper;
import simply.learn.logic.util.GenderSettings;
import simply.learn.logic.helper.LanguageHelper;
import simply.learn.logic.util.LanguageSharedPreferenceHelper;
import simply.learn.logic.util.LanguageUtils;
import simply.learn.logic.realm.RealmCallback;
import simply.learn.logic.loader.RealmLoader;
import simply.learn.logic.ui.AppLogger;
import simply.learn.model.AppVariant;
import simply.learn.model.Settings;
import simply.learn.norwegian.R;

@Keep
public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity: ";
    /**
     * Static, so once any instance is created it stays true for the process; nothing shown resets
     * it.
     */
    public static boolean isInitialized = false;
    /**
     * Static and replaced on every call to `activateRemoteConfigForMigrationModal`.
     */
    static RemoteConfigManager remoteConfig;
    Intent intent;
    FirebaseAuth mAuth;
    private FirebaseUser mAuthUser;
    private FileHelper fileHelper;
    private FirebaseHelper firebaseHelper;
    private LanguageHelper languageHelper;
    private GenderSettings universalAppVerHelper;
    private LanguageSharedPreferenceHelper languageSharedPreferenceHelper;

    private void activateRemoteConfigForMigrationModal() {
        remoteConfig = new RemoteConfigManager();
        // Firebase Remote Config's `fetch(long)` treats this as a cache expiration in seconds, so
        // a cached config younger than that is reused.
        long fetchInterval = remoteConfig.applyFetchInterval();
        if (remoteConfig != null) {
            remoteConfig
                    .getFirebaseConfig()
                    .fetch(fetchInterval)
                    .addOnCompleteListener(new MigrationConfigListener(SplashActivity.this));
        }
    }

    final void commitLanguageToSharedPreference() {
        String learningCourseLanguage = languageHelper.getLanguage(SplashActivity.this);
        String learnCourseLanguage = AppState.appVariant.getTargetLanguage();
        languageSharedPreferenceHelper = new LanguageSharedPreferenceHelper(SplashActivity.this);
        languageSharedPreferenceHelper.putString("pref_language", learningCourseLanguage);
        languageSharedPreferenceHelper.putString("current_target_course_language", learnCourseLanguage);
    }

    final void doOpenDownloadActivity() {
        String course = AppState.appVariant.getTargetLanguage();
        new ActivityNavigator().navigate(this, DownloadActivity.class, "targetLanguage", course, "key", "downloadSoundFree");
    }

    private void initFirebaseHelper() {
        firebaseHelper = new FirebaseHelper(SplashActivity.this);
        // An already assigned `mAuth` is kept.
        if (mAuth == null) {
            mAuth = firebaseHelper.getAuth();
        }
    }

    private void initialHelper() {
        initFirebaseHelper();
        fileHelper = new FileHelper();
        languageHelper = new LanguageHelper();
        universalAppVerHelper = new GenderSettings();
        languageSharedPreferenceHelper = new LanguageSharedPreferenceHelper(this);
    }

    final void initializeApp() {
        signInAnonymouslyAndPrepareData();
    }

    final void initializeRealm() {
        AppVariant appVariant = LanguageUtils.getAppVariant(SplashActivity.this);
        // The Realm configuration comes from the variant resolved from this context, not from
        // `AppState.appVariant`.
        new RealmLoader(this, RealmConfigFactory.create(appVariant), new Settings(), new RealmCallback(this)).load(true);
    }

    final void setLocale() {
        String learningLanguage = languageHelper.getLanguage(SplashActivity.this);
        // Applies the locale derived from the stored learning language.
        new LanguageHelper().applyLocale(SplashActivity.this, LanguageUtils.toLocale(learningLanguage));
    }

    final void setUserContinentOnFirebase(@NonNull String userContinent) {
        new FirebaseHelper(SplashActivity.this).setUserContinent(userContinent);
    }

    private void signInAnonymouslyAndPrepareData() {
        // The activity-scoped listener overload drops the callback when the activity stops.
        mAuth.signInAnonymously().addOnCompleteListener(SplashActivity.this, new AnonymousSignInListener(SplashActivity.this));
    }


    final boolean verifyDownloadRealmStatus() {
        // The file name checked is the course language from `getRealLearningCourseLanguage`.
        String realmFileName = languageHelper.getRealLearningCourseLanguage(SplashActivity.this);
        AppLogger.log(TAG, "getRealLearningCourseLanguage : " + realmFileName);
        return fileHelper.isDownloaded(SplashActivity.this, realmFileName);
    }

    private void verifyMigrationModal() {
        // Non-universal installs defer startup to the remote config listener, while universal ones
        // start sign-in directly.
        if (!universalAppVerHelper.isUniversal()) activateRemoteConfigForMigrationModal();
        else initializeApp();
    }

    final boolean verifyMigrationUserStatus() {
        return AppState.appVariant == AppVariant.UNIVERSAL;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isInitialized = true;
        initialHelper();
        verifyMigrationModal();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on `onCreate` having set `mAuth`; the user may still be null before anonymous
        // sign-in completes.
        mAuthUser = mAuth.getCurrentUser();
        AppLogger.log(TAG, "mAuthUser: " + mAuthUser);
    }

    /**
     * Returns the builder without showing it, so the caller must call `show()`. It is
     * non-cancelable, so the user must press one of the two buttons.
     */
    public AlertDialog.Builder showMigrationDialog() {
        return new AlertDialog.Builder(SplashActivity.this)
                .setMessage(getString(R.string.migration_modal_text))
                .setPositiveButton(getString(R.string.promo_download_button), new MigrationDialogClickListener(SplashActivity.this))
                .setNegativeButton(getString(R.string.exit), new InitAppClickListener(SplashActivity.this))
                .setCancelable(false);
    }
}
