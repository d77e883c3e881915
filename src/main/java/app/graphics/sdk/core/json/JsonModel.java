package app.graphics.sdk.core.json;

import org.json.JSONException;

/**
 * A model that writes itself as JSON.
 */
public interface JsonModel {
    Object toJson() throws JSONException;
}
