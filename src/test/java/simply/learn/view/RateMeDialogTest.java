/*
 * Robolectric tests for the rate-me dialog. The first test checks where each of its three buttons
 * leads when the dialog is opened from the home screen's navigation drawer. The second checks that
 * the home screen shows the dialog by itself only once remote config has been loaded from a test
 * file. openFromDrawer is the shared way in, and rateEventsLogged reads the analytics log to count
 * rate events. The "remoteconfig.file" system property is JVM-wide, so it is cleared after every
 * test.
 */
package simply.learn.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import simply.learn.AppDriver;
import simply.learn.logic.RemoteConfigManager;
import simply.learn.norwegian.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RateMeDialogTest {

    /**
     * Without this, the config file set in the second test would still apply to any later test run
     * in the same JVM.
     */
    @After
    public void clearRemoteConfig() {
        System.clearProperty("remoteconfig.file");
    }

    /**
     * The row position is taken from DrawerItem.RATE.ordinal(), so this only works while the
     * enum's order matches the drawer's rows.
     */
    private static Dialog openFromDrawer(Activity home) {
        ((ListView) home.findViewById(R.id.left_drawer)).performItemClick(null, DrawerItem.RATE.ordinal(), 0);
        // The drawer click posts its work, so the looper must be idled before the new dialog can
        // be read.
        AppDriver.idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Counts every rate_app event for the rate screen logged so far under the "FirebaseAnalytics"
     * tag. The log is not reset between calls, so the total grows within a test: 1 after "rate
     * now", then 2 after the later clicks.
     */
    private static int rateEventsLogged() {
        int events = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // The event name must be a prefix and the screen id must appear, so events from other
            // screens are not counted.
            if (item.msg.startsWith("event rate_app") && item.msg.contains("screen_id=rate_screen")) events++;
        }
        return events;
    }

    @Test
    public void rateNowOpensTheStoreFeedbackOpensTheFeedbackScreenLaterCloses() throws Exception {
        Activity home = AppDriver.start(SplashActivity.class);
        // Only a store app answers market links, as on a device; a bare package name finds none.
        ComponentName store = new ComponentName("store.app", "store.app.Details");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter marketLinks = new IntentFilter(Intent.ACTION_VIEW);
        marketLinks.addCategory(Intent.CATEGORY_DEFAULT);
        marketLinks.addDataScheme("market");
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(store, marketLinks);
        // With activity checking on, a started intent that no registered activity resolves fails
        // instead of being recorded. The market link therefore only gets through because of the
        // filter added above.
        shadowOf(home.getApplication()).checkActivities(true);

        Dialog rate = openFromDrawer(home);
        rate.findViewById(R.id.rate_now).performClick();
        // "Rate now" closes the dialog and logs one event before opening the store page for the
        // app's own package id.
        assertFalse(rate.isShowing());
        assertEquals(1, rateEventsLogged());
        assertEquals(Uri.parse("market://details?id=simply.learn.norwegian"), shadowOf(home).getNextStartedActivity().getData());

        rate = openFromDrawer(home);
        rate.findViewById(R.id.send_feedback).performClick();
        assertFalse(rate.isShowing());
        // Feedback also closes the dialog and starts the feedback screen by class name.
        assertEquals(SendFeedbackActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        rate = openFromDrawer(home);
        rate.findViewById(R.id.rate_later).performClick();
        assertFalse(rate.isShowing());
        // Between the first check and this one, exactly one more event was logged across the
        // feedback and "later" clicks.
        assertEquals(2, rateEventsLogged());
        // The two intents started earlier have already been taken from the queue, so null shows
        // that "later" started nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** onDataReady stands for NetworkMonitor's call when the screen is ready. */
    @Test
    public void homeShowsTheRateDialogOnlyInTheRateExperiment() throws Exception {
        Activity home = AppDriver.start(SplashActivity.class);
        ((StartTabActivity) home).onDataReady(false);
        AppDriver.idle();
        // Before any remote config has been fetched, no fragment tagged "rate" is added.
        assertNull(home.getFragmentManager().findFragmentByTag("rate"));

        // Points remote config at the rate_old.json test resource. Fetching and then idling
        // applies its values before the home screen is told again that its data is ready.
        System.setProperty("remoteconfig.file", RateMeDialogTest.class.getResource("/rate_old.json").getPath());
        new RemoteConfigManager().fetchRemoteConfig();
        AppDriver.idle();
        ((StartTabActivity) home).onDataReady(false);
        AppDriver.idle();
        // The second call shows the dialog, with its rate-now button visible.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.rate_now).isShown());
    }
}
