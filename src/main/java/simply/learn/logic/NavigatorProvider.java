package simply.learn.logic;

/**
 * Hands out the drawer navigator of a screen.
 */
public interface NavigatorProvider {
    DrawerNavigator getDrawerNavigator();
}
