/*
 * Checks JsonKt's list conversions and the isIncludedIn rule for objects.
 */
package app.graphics.util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.graphics.sdk.core.json.JsonModel;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class JsonKtTest {

    @Test
    public void listsAndInclusion() throws Exception {
        JSONArray array = new JSONArray("[{\"a\":1}, \"b\", 2]");
        // Only object elements survive.
        assertEquals("[{\"a\":1}]", JsonKt.toJsonObjectList(array).toString());
        // Every element becomes its JSON text, the number 2 included as "2".
        assertEquals(Arrays.asList("{\"a\":1}", "b", "2"), JsonKt.toJsonStringList(array));
        JsonModel one = () -> 1, two = () -> "two";
        // Each model's value goes in, in list order.
        assertEquals("[1,\"two\"]", JsonKt.toJSONArray(Arrays.asList(one, two)).toString());
        // Every key of the receiver must be in other with an equal value.
        JSONObject a = new JSONObject("{\"a\":1}");
        assertTrue(JsonKt.isIncludedIn(a, new JSONObject("{\"a\":1,\"b\":2}")));
        assertFalse(JsonKt.isIncludedIn(a, new JSONObject("{\"a\":2}")));
        // The receiver's key b is missing from a, so false.
        assertFalse(JsonKt.isIncludedIn(new JSONObject("{\"a\":1,\"b\":2}"), a));
        assertFalse(JsonKt.isIncludedIn(a, null));
        // An empty receiver has no key to miss, so it counts as included in a.
        assertTrue(JsonKt.isIncludedIn(new JSONObject(), a));
    }
}
