// Stand-in for Realm (io.realm:realm-android-library), a native database engine that cannot load
// on a JVM: the base class of stored model objects.
package io.realm;

public abstract class RealmObject {
}
