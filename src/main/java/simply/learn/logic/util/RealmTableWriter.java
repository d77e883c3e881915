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

    public void write(Realm realm) {
    }
}
