/*
 * Turns a tapped drawer row into its action for the owning screen. Most rows start an activity,
 * the feedback row goes through a SendFeedbackStarter made on first need, and the rate row shows a
 * dialog. The activity reference is held until release clears it, and navigate and loadFeedback
 * both use it, so they belong before release.
 */
package simply.learn.logic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import simply.learn.logic.analytics.AnalyticsTracker;
import simply.learn.logic.ui.AppLogger;
import simply.learn.model.PhraseCategory;
import simply.learn.view.DrawerItem;
import simply.learn.view.OtherAppsActivity;
import simply.learn.view.ProfileActivity;
import simply.learn.view.QuizDetailActivity;
import simply.learn.view.RateMeDialog;
import simply.learn.view.SearchResultsActivity;
import simply.learn.view.SelectLanguageActivity;
import simply.learn.view.SettingsActivity;
import simply.learn.view.StartTabActivity;

/**
 * Opens the screen of a drawer row for the screen that owns it.
 */
public class DrawerNavigator {

    private static final String TAG = "DrawerNavigator";
    private AppCompatActivity activity;
    private SendFeedbackStarter feedbackStarter;

    public DrawerNavigator(AppCompatActivity activity, Bundle savedInstanceState, AnalyticsTracker tracker) {
        this.activity = activity;
    }

    /**
     * Starts loading the FAQs of the feedback screen, once; a drawer calls it when it is built, so
     * they have loaded by the time its feedback row is tapped.
     */
    public void loadFeedback() {
        // Only the first call creates the starter; later calls do nothing and reuse it.
        if (feedbackStarter == null) feedbackStarter = new SendFeedbackStarter(activity);
    }

    public void navigate(DrawerItem item) {
        AppLogger.log(TAG, "navigate " + item);
        // An item with no case here falls through and does nothing.
        switch (item) {
            case HOME:
                // With CLEAR_TOP, an existing StartTabActivity in the task comes to the front and
                // the screens above it are finished, rather than a second copy being stacked.
                activity.startActivity(new Intent(activity, StartTabActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case SEARCH:
                activity.startActivity(new Intent(activity, SearchResultsActivity.class));
                break;
            case QUIZ:
                // The quiz opens over every phrase by passing the ALL_PHRASES id under the
                // "categoryId" extra.
                activity.startActivity(new Intent(activity, QuizDetailActivity.class).putExtra("categoryId", PhraseCategory.ALL_PHRASES.getId()));
                break;
            case CHOOSE_LANGUAGE:
                activity.startActivity(new Intent(activity, SelectLanguageActivity.class));
                break;
            case PROFILE:
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                break;
            case SETTINGS:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                break;
            case OTHER_APPS:
                activity.startActivity(new Intent(activity, OtherAppsActivity.class));
                break;
            case SEND_FEEDBACK:
                // This makes sure the starter exists even if the drawer never called loadFeedback,
                // so openFeedback is not called on null.
                loadFeedback();
                feedbackStarter.openFeedback();
                break;
            case RATE:
                // The platform fragment manager is used, with the tag "rate".
                new RateMeDialog().show(activity.getFragmentManager(), "rate");
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are only logged; no request code is acted on.
        AppLogger.log(TAG, "result " + requestCode + " " + resultCode);
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
        activity = null;
    }
}
