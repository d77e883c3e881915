package simply.learn.logic;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

/**
 * Refreshes the profile views when the logged-in profile changes.
 */
class ProfileChangeTracker extends ProfileTracker {

    private final ProfileUpdater updater;

    ProfileChangeTracker(ProfileUpdater updater) {
        this.updater = updater;
    }

    @Override
    protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
        updater.updateUI();
    }
}
