/*
 * Gives out the shared Firebase sign-in instance and reports the user's continent as an analytics
 * user property.
 */
package simply.learn.logic.helper;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

/**
 * The app's sign-in and the user properties it reports.
 */
public class FirebaseHelper {

    private final Activity activity;

    public FirebaseHelper(Activity activity) {
        this.activity = activity;
    }

    public FirebaseAuth getAuth() {
        return FirebaseAuth.getInstance();
    }

    public void setUserContinent(String continent) {
        // The analytics instance is looked up on each call, with the stored activity as its
        // context.
        FirebaseAnalytics.getInstance(activity).setUserProperty("continent", continent);
    }
}
