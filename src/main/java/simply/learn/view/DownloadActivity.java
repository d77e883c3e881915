/*
 * Screen that downloads content for a key passed in the intent and shows its progress. onCreate
 * binds the image, progress bar and status text, reads the key, builds the helpers, shows a unit
 * image for the target language, resolves the child path from the key and starts the download. The
 * helpers must be built after binding and before the image and path steps, which use them.
 */
package simply.learn.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import simply.learn.logic.download.DownloadPathResolver;
import simply.learn.logic.helper.FileDownloader;
import simply.learn.logic.helper.LanguageHelper;
import simply.learn.logic.helper.UnitImageResolver;
import simply.learn.logic.ui.AppLogger;
import simply.learn.model.DownloadProgress;
import simply.learn.norwegian.R;

public class DownloadActivity extends AppCompatActivity {

    private DownloadActivity activity;

    private LanguageHelper languageHelper;

    private DownloadPathResolver pathBuilder;
    private Bundle extras;
    private String key;
    private String targetLanguage;
    private String unitImage;
    private FileDownloader downloadHelper;
    private String childPath;

    ImageView downloadUnitImage;
    ProgressBar horizontal_progress_bar;
    TextView statusTextView;

    private void computeChildPath(String key) {
        childPath = pathBuilder.getChildPath(key);
    }

    /**
     * Needs the views bound first, since the progress tracker takes statusTextView and the
     * progress bar.
     */
    private void initialHelper() {
        languageHelper = new LanguageHelper();
        downloadHelper = new FileDownloader(activity, new DownloadProgress(statusTextView, horizontal_progress_bar));
        pathBuilder = new DownloadPathResolver(this);
    }

    private void startDownload() {
        downloadHelper.download(key, childPath);
    }

    /**
     * key stays null when the extras bundle is empty; an intent with no extras at all would throw
     * here.
     */
    private void readExtras() {
        extras = getIntent().getExtras();
        if (!extras.isEmpty()) {
            key = extras.getString("key");
        }
    }

    private void loadTargetLanguage() {
        targetLanguage = languageHelper.getTargetLanguage(this);
    }

    /**
     * The image is set only for a non-empty name that resolves to a drawable; getIdentifier
     * returns 0 when none matches.
     */
    private void loadUnitImage() {
        unitImage = new UnitImageResolver().getUnitImageName(targetLanguage);
        AppLogger.log(DownloadActivity.class.getSimpleName(), "unitImage : " + unitImage);
        if (!unitImage.isEmpty()) {
            int unitImageId = getResources().getIdentifier(unitImage, "drawable", getPackageName());
            if (unitImageId != 0) {
                downloadUnitImage.setImageResource(unitImageId);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.download_activity);
        ButterKnife.bind(this);
        readExtras();
        initialHelper();
        loadTargetLanguage();
        loadUnitImage();
        computeChildPath(key);
        AppLogger.log(DownloadActivity.class.getSimpleName(), "key : " + key + " targetLanguage : " + targetLanguage);
        AppLogger.log(DownloadActivity.class.getSimpleName(), "getChildPath : " + childPath);
        startDownload();
    }

    /**
     * Empty override, so the back button does nothing while the download screen is shown.
     */
    @Override
    public void onBackPressed() {
    }
}
