// Stand-in for Realm (io.realm:realm-android-library): the objects a query found.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E> extends ArrayList<E> {
}
