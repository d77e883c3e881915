package simply.learn.logic;

/**
 * A screen that owns the user's session and navigation.
 */
public interface UserProfile extends NavigatorProvider {
    DrawerNavigator getSessionManager();

    @Override
    default DrawerNavigator getDrawerNavigator() {
        return getSessionManager();
    }
}
