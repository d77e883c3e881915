// Stand-in for Realm (io.realm:realm-android-library): a query over one class's stored objects,
// matching fields by name.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmQuery<E> {

    private final List<E> candidates;

    RealmQuery(List<E> objects) {
        this.candidates = new ArrayList<>(objects);
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        for (Iterator<E> iterator = candidates.iterator(); iterator.hasNext(); ) {
            Object fieldValue = read(iterator.next(), fieldName);
            // Uses equals: an Integer value never matches a long field, which Realm would match.
            if (fieldValue == null ? value != null : !fieldValue.equals(value)) iterator.remove();
        }
        return this;
    }

    public E findFirst() {
        return candidates.isEmpty() ? null : candidates.get(0);
    }

    /**
     * A fixed copy; Realm's results update live with the data.
     */
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        results.addAll(candidates);
        return results;
    }

    private static Object read(Object object, String fieldName) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass().getName());
    }
}
