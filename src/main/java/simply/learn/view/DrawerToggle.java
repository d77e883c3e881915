package simply.learn.view;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The toolbar's drawer button; the rows are rebuilt each time the drawer opens.
 */
class DrawerToggle extends ActionBarDrawerToggle {

    final NavigationDrawer drawer;

    DrawerToggle(NavigationDrawer drawer, AppCompatActivity activity, DrawerLayout drawerLayout, int openRes, int closeRes) {
        super(activity, drawerLayout, openRes, closeRes);
        this.drawer = drawer;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        drawer.populateDrawer();
    }
}
