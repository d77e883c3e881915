/*
 * Handles a Graph request's JSON answer. A null object is ignored, and a missing id or name
 * reaches the updater as an empty string because optString is used.
 */
package simply.learn.logic;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * Shows the id and name the Graph API answered.
 */
class ProfileDataCallback implements GraphRequest.GraphJSONObjectCallback {

    private final ProfileUpdater updater;

    ProfileDataCallback(ProfileUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        if (object != null) {
            updater.updateProfile(object.optString("id"), object.optString("name"));
        }
    }
}
