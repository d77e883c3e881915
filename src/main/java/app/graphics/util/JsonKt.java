/*
 * Converts between org.json arrays and Java lists, and tests whether every entry of one JSONObject
 * also appears, with an equal value, in another.
 */
package app.graphics.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.graphics.sdk.core.json.JsonModel;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonKt {
    /**
     * Elements that are not JSONObjects are dropped, so result positions can differ from array
     * indices. For example, [{...}, 5, {...}] yields two objects.
     */
    public static final List<JSONObject> toJsonObjectList(JSONArray receiver) {
        Iterable indices = RangesKt.until(0, receiver.length());

        List result = new ArrayList();

        Iterator iterator = indices.iterator();

        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();

            JSONObject element = receiver.optJSONObject(index);
            if (element != null) {
                result.add(element);
            }
        }

        return result;
    }

    public static final List<String> toJsonStringList(JSONArray receiver) {
        Iterable indices = RangesKt.until(0, receiver.length());

        List result = new ArrayList();

        Iterator iterator = indices.iterator();

        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            // optString turns non-string elements into text, so numbers and booleans are kept as
            // strings.
            String element = receiver.optString(index);

            if (element != null) {
                result.add(element);
            }
        }

        return result;
    }

    /**
     * Each model's toJson output is appended in list order, so array index i holds model i.
     */
    public static final <T extends JsonModel> JSONArray toJSONArray(List<? extends T> receiver) throws JSONException {
        JSONArray array = new JSONArray();

        for (T model : receiver) {
            array.put(model.toJson());
        }

        return array;
    }

    /**
     * Acts as a subset test: it is true only when each key of the receiver exists in other with an
     * equal value. {"a":1} is included in {"a":1,"b":2}, but the reverse is false because "b" is
     * missing. A null other gives false, and an empty receiver with a non-null other gives true.
     */
    public static final boolean isIncludedIn(JSONObject receiver, JSONObject other) {
        if (other != null) {
            Iterator iterator = receiver.keys();

            Intrinsics.checkExpressionValueIsNotNull(iterator, "this.keys()");

            while (iterator.hasNext()) {
                String key = (String) iterator.next();

                if (!other.has(key)) {
                    return false;
                }

                Object otherValue = other.opt(key);
                Object thisValue = receiver.opt(key);

                if (!Intrinsics.areEqual(otherValue, thisValue)) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }
}
