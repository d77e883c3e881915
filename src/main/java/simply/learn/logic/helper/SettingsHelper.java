package simply.learn.logic.helper;

import io.realm.Realm;

/**
 * Releases a screen's Realm.
 */
public class SettingsHelper {

    /**
     * Closes the Realm once; a closed or missing one is left alone.
     */
    public void close(Realm realm) {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
