/*
 * Builds the left navigation drawer with one row per DrawerItem value, each a map of icon resource
 * id and title text. The rows are shown through DrawerRowAdapter, and clicks go to
 * DrawerItemClickListener along with the navigator and network monitor. The constructor binds
 * leftDrawer from the activity's views, then fills the list and registers a DrawerToggle on the
 * drawer layout. The activity gets that toggle through getDrawerToggle.
 */
package simply.learn.view;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import simply.learn.logic.DrawerNavigator;
import simply.learn.logic.ProfileUpdater;
import simply.learn.logic.billing.NetworkMonitor;
import simply.learn.logic.ui.AppLogger;
import simply.learn.norwegian.R;

/**
 * I manage the navigation drawer for the app.
 * <p>
 * I display the selection options, and pass the selection to {@link DrawerNavigator}
 * for navigation.
 */
class NavigationDrawer {

    ListView leftDrawer;
    private List<Map<String, String>> rowData;
    private BaseAdapter drawerAdapter;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private AppCompatActivity activity;
    private DrawerNavigator navigator;
    private NetworkMonitor networkMonitor;
    ProfileUpdater profileUpdater;

    NavigationDrawer(AppCompatActivity activity, DrawerLayout drawerLayout,
                     DrawerNavigator navigator, NetworkMonitor networkMonitor, ProfileUpdater profileUpdater) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.navigator = navigator;
        this.networkMonitor = networkMonitor;
        this.profileUpdater = profileUpdater;
        // Binding has to come first, because populateDrawer sets the adapter and click listener on
        // leftDrawer.
        ButterKnife.bind(this, activity);
        initDrawer();
    }

    private void initDrawer() {
        populateDrawer();
        drawerToggle = new DrawerToggle(this, activity, drawerLayout, R.string.open_drawer, R.string.close_drawer);
        drawerLayout.addDrawerListener(drawerToggle);
    }

    ActionBarDrawerToggle getDrawerToggle() {
        return drawerToggle;
    }

    /**
     * Each call starts a fresh rowData list and a new adapter, so repeated calls replace rows
     * rather than append them.
     */
    void populateDrawer() {
        rowData = new ArrayList<>();
        for (DrawerItem item : DrawerItem.values()) {
            addRow(item);
            AppLogger.log("NavigationDrawer", "addRow: " + item);
        }
        // Keys and view ids pair by position: "icon" fills menu_icon and "title" fills menu_title
        // in drawer_list_item.
        String[] from = {"icon", "title"};
        int[] to = {R.id.menu_icon, R.id.menu_title};
        drawerAdapter = new DrawerRowAdapter(activity, rowData, R.layout.drawer_list_item, from, to);
        leftDrawer.setAdapter(drawerAdapter);
        leftDrawer.setOnItemClickListener(new DrawerItemClickListener(activity, navigator, networkMonitor));
    }

    private void addRow(DrawerItem drawerItem) {
        Map<String, String> map = new HashMap<>();
        // The icon is stored as the decimal string of its resource id, because every map value is
        // a String.
        map.put("icon", Integer.toString(drawerItem.iconRes));
        map.put("title", activity.getString(drawerItem.titleRes));
        AppLogger.log("NavigationDrawer", "Adding row " + Integer.toString(drawerItem.iconRes) + " " + activity.getString(drawerItem.titleRes));
        rowData.add(map);
    }
}
