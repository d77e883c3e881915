/*
 * Binds the download screen's unit image, progress bar and status text from the given view,
 * failing through findRequiredViewAsType if any of them is missing. unbind clears all three fields
 * and the target, so a second call throws IllegalStateException. The progress bar and status text
 * must be bound before the activity creates its downloader, which takes both.
 */
package simply.learn.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import simply.learn.norwegian.R;

public class DownloadActivity_ViewBinding implements Unbinder {
    private DownloadActivity target;

    @UiThread
    public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
        this.target = target;

        target.downloadUnitImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.download_unit_image, "field 'downloadUnitImage'", ImageView.class);
        target.horizontal_progress_bar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.horizontal_progress_bar, "field 'horizontal_progress_bar'", ProgressBar.class);
        target.statusTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.downloadUnitImage = null;
        target.horizontal_progress_bar = null;
        target.statusTextView = null;
    }
}
