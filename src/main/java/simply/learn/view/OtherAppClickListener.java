/*
 * Opens the link of the tapped entry in the other-apps list, first logging a click event with that
 * URL when the activity has a tracker.
 */
package simply.learn.view;

import android.view.View;
import android.widget.AdapterView;

import simply.learn.logic.AppLinkOpener;
import simply.learn.logic.OtherAppsAdapter;
import simply.learn.logic.analytics.ScreenTracker;

class OtherAppClickListener implements AdapterView.OnItemClickListener {

    final OtherAppsActivity activity;
    final OtherAppsAdapter apps;

    OtherAppClickListener(OtherAppsActivity activity, OtherAppsAdapter apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter directly.
        String url = apps.getItem(position).getUrl();
        ScreenTracker tracker = activity.tracker;
        if (tracker != null) {
            tracker.logEvent("clickOtherApp", "others", url);
        }

        // The URL is opened through an AppLinkOpener built on activity.activity.
        new AppLinkOpener(activity.activity).openUrl(url);
    }
}
