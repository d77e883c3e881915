/*
 * Opens the other-apps grid from the drawer and checks what a tap does. The grid shows two fewer
 * items than there are app variants, and none of them is the Norwegian one. A tap logs an
 * analytics event and starts a view intent for the item's URL. Once an activity can resolve the
 * market link for this app's package, a tap opens that link instead.
 */
package simply.learn.view;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import simply.learn.AppDriver;
import simply.learn.model.AppVariant;
import simply.learn.model.LanguageItem;
import simply.learn.norwegian.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsActivityTest {

    @Test
    public void tappingAnotherAppLogsItAndOpensItsStorePageOrTheMarketFallback() throws Exception {
        OtherAppsActivity screen = (OtherAppsActivity) AppDriver.openFromDrawer(DrawerItem.OTHER_APPS);
        GridView grid = (GridView) screen.findViewById(R.id.more_apps_gridview);
        ListAdapter apps = grid.getAdapter();
        // The loop checks only that no item's key is norwegian.
        assertEquals(AppVariant.values().length - 2, apps.getCount());
        for (int i = 0; i < apps.getCount(); i++) {
            assertNotEquals("norwegian", ((LanguageItem) apps.getItem(i)).getKey());
        }

        String url = ((LanguageItem) apps.getItem(0)).getUrl();
        grid.performItemClick(null, 0, 0);
        // The event is read from the last log line under the analytics tag. It must name the
        // event, its category and the URL that was tapped.
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FirebaseAnalytics");
        String event = events.get(events.size() - 1).msg;
        assertTrue(event, event.startsWith("event others ") && event.contains("clickOtherApp") && event.contains(url));
        // With no store activity registered, the tap opens the item's own URL.
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(url, store.getDataString());

        Application app = RuntimeEnvironment.getApplication();
        // Registers an activity that resolves the market details intent for this package, and
        // makes the shadow require every started intent to resolve.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "store";
        storeApp.activityInfo.name = "store.Details";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, storeApp);
        shadowOf(app).checkActivities(true);
        // Now the second item opens the market link instead of its own URL.
        grid.performItemClick(null, 1, 1);
        assertEquals(market.getData(), shadowOf(screen).getNextStartedActivity().getData());
    }
}
