package simply.learn.view;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import java.util.TimeZone;

import simply.learn.AppState;
import simply.learn.logic.ui.AppLogger;
import simply.learn.logic.util.LanguageUtils;

/**
 * After the anonymous sign-in: reports the user's continent, settles the course and its locale,
 * then loads the course, or downloads it first.
 */
class AnonymousSignInListener implements OnCompleteListener<AuthResult> {

    final SplashActivity activity;

    AnonymousSignInListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        if (!task.isSuccessful()) {
            AppLogger.log("SplashActivity: ", "signInAnonymously failed: " + task.getException());
            return;
        }
        // The continent is the region part of the time zone id, e.g. "Europe" of "Europe/Oslo".
        activity.setUserContinentOnFirebase(TimeZone.getDefault().getID().split("/")[0]);
        AppState.appVariant = LanguageUtils.getAppVariant(activity);
        activity.commitLanguageToSharedPreference();
        activity.setLocale();
        if (activity.verifyDownloadRealmStatus()) {
            activity.initializeRealm();
        } else {
            activity.doOpenDownloadActivity();
            activity.finish();
        }
    }
}
