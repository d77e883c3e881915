package simply.learn.logic.util;

import io.realm.Realm;

/**
 * Writes one table of the user's data into a Realm.
 */
public class RealmTableWriter {

    private final String tableName;

    public RealmTableWriter(String tableName) {
        this.tableName = tableName;
    }

    /**
     * This build stores no user data in the course Realm, whose records are replaced on every
     * load, so there is nothing to write yet.
     */
    public void write(Realm realm) {
    }
}
