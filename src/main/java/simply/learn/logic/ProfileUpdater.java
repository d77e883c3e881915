/*
 * Keeps Facebook profile views in an activity in step with the login. updateUI binds views through
 * ButterKnife, reads the current access token, then either requests id, name and picture with an
 * async Graph "me" request or clears the views. ProfileDataCallback and ProfileChangeTracker hold
 * this instance and call back into it, and updateProfile fills in the picture and name. The views
 * are optional, so each setter checks for null.
 */
package simply.learn.logic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.login.widget.ProfilePictureView;

/**
 * Shows the Facebook profile picture and name of the logged in user.
 */
public class ProfileUpdater {

    private final String logTag = "ProfileUpdater: ";
    /**
     * Created in the constructor; stopTracking ends the tracking.
     */
    private com.facebook.ProfileTracker profileTracker;
    @Nullable
    ProfilePictureView profilePictureView;
    private AccessToken accessToken;
    private CallbackManager callbackManager;
    private Activity activity;
    @Nullable
    TextView profileName;
    @Nullable
    View profileNameLayout;

    public ProfileUpdater(Activity profileActivity) {
        this.activity = profileActivity;
        initCallbackManager();
        initProfileTracker();
    }

    /**
     * A null id clears the shown picture.
     */
    private void setProfileId(String profileId) {
        if (profilePictureView != null) profilePictureView.setProfileId(profileId);
    }

    private void initProfileTracker() {
        profileTracker = new ProfileChangeTracker(this);
    }

    /**
     * Used when no token exists: the picture is cleared and the name row is hidden.
     */
    private void resetProfileUi() {
        setProfileId(null);
        if (profileNameLayout != null)
            profileNameLayout.setVisibility(View.GONE);
    }

    public void bindViews() {
        // ProfileUpdater_ViewBinding fills the three nullable view fields from the activity's
        // layout; calling again binds them afresh.
        ButterKnife.bind(this, activity);
    }

    public void updateUI() {
        // Binding on each call means the views are looked up again before use.
        bindViews();

        accessToken = AccessToken.getCurrentAccessToken();
        Log.v(logTag, "updateUI getCurrentAccessToken: " + accessToken);

        if (accessToken != null) {
            requestProfile(accessToken);

        } else {
            resetProfileUi();
        }
    }

    public void initCallbackManager() {
        callbackManager = CallbackManager.Factory.create();
    }

    public void requestProfile(AccessToken token) {
        GraphRequest request = GraphRequest.newMeRequest(
                token,
                new ProfileDataCallback(this)
        );
        Bundle parameters = new Bundle();
        // Limits the Graph response to the id, name and picture fields.
        parameters.putString("fields", "id,name,picture");
        request.setParameters(parameters);
        // The result arrives later through ProfileDataCallback, after this method has returned.
        request.executeAsync();
    }

    public void stopTracking() {
        if (profileTracker != null) profileTracker.stopTracking();
    }

    final void updateProfile(@NonNull String profileId, @NonNull String name) {
        setProfileId(profileId);
        showName(name);
    }

    private void showName(String name) {
        if (profileNameLayout != null)
            profileNameLayout.setVisibility(View.VISIBLE);
        if (profileName != null) profileName.setText(name);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to the Facebook SDK callback manager created in the
        // constructor.
        if (null != callbackManager) callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
