/*
 * Handles taps on drawer rows by closing any open drawer and asking the navigator to open the
 * screen for that row. The row position is converted to a DrawerItem by its index in declaration
 * order.
 */
package simply.learn.view;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;

import simply.learn.logic.DrawerNavigator;
import simply.learn.logic.billing.NetworkMonitor;
import simply.learn.norwegian.R;

/**
 * Closes the drawer and opens the screen of the tapped row.
 */
class DrawerItemClickListener implements AdapterView.OnItemClickListener {

    final AppCompatActivity activity;
    final DrawerNavigator navigator;

    DrawerItemClickListener(AppCompatActivity activity, DrawerNavigator navigator, NetworkMonitor networkMonitor) {
        this.activity = activity;
        this.navigator = navigator;
        // Feedback is loaded once, when the listener is built, not on each tap.
        navigator.loadFeedback();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        // Screens without a drawer layout skip closing it.
        if (drawerLayout != null) drawerLayout.closeDrawers();
        // A position past the last constant throws ArrayIndexOutOfBoundsException, so rows must
        // match DrawerItem one for one.
        navigator.navigate(DrawerItem.values()[position]);
    }
}
