/*
 * Ties the toolbar's drawer button to a DrawerLayout through ActionBarDrawerToggle.
 */
package simply.learn.view;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;

/**
 * The toolbar's drawer button.
 */
class DrawerToggle extends ActionBarDrawerToggle {

    DrawerToggle(NavigationDrawer drawer, AppCompatActivity activity, DrawerLayout drawerLayout, int openRes, int closeRes) {
        // openRes and closeRes are string resources describing the open and close actions.
        super(activity, drawerLayout, openRes, closeRes);
    }
}
