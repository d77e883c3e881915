/*
 * Binds ProfileUpdater's views for ButterKnife. The constructor looks up the picture view, name
 * text and name layout under source and stores them in ProfileUpdater's package-private fields.
 * unbind sets them to null again and may run only once.
 */
package simply.learn.logic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.ProfilePictureView;

import simply.learn.norwegian.R;

public class ProfileUpdater_ViewBinding implements Unbinder {
    private ProfileUpdater target;

    @UiThread
    public ProfileUpdater_ViewBinding(ProfileUpdater target, View source) {
        this.target = target;

        // Optional lookups yield null instead of throwing when the id is missing, which is why
        // ProfileUpdater null-checks each view.
        target.profilePictureView = Utils.findOptionalViewAsType(source, R.id.profilePicture, "field 'profilePictureView'", ProfilePictureView.class);
        target.profileName = Utils.findOptionalViewAsType(source, R.id.facebook_login_name, "field 'profileName'", TextView.class);
        // A plain findViewById, so this is null when the layout has no such id.
        target.profileNameLayout = source.findViewById(R.id.profile_name_layout);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileUpdater target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profilePictureView = null;
        target.profileName = null;
        target.profileNameLayout = null;
    }
}
