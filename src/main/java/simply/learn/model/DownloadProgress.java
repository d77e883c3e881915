package simply.learn.model;

import android.widget.ProgressBar;
import android.widget.TextView;

import simply.learn.norwegian.R;

/**
 * Shows how far a download has come, as text and on a bar.
 */
public class DownloadProgress {

    private final TextView status;
    private final ProgressBar bar;

    public DownloadProgress(TextView status, ProgressBar bar) {
        this.status = status;
        this.bar = bar;
    }

    public void showPercent(int percent) {
        bar.setProgress(percent);
        status.setText(status.getContext().getString(R.string.downloading, percent));
    }

    public void showFailed() {
        status.setText(R.string.download_failed);
    }
}
