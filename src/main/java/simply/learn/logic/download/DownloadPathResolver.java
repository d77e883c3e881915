package simply.learn.logic.download;

import android.content.Context;

import simply.learn.logic.helper.LanguageHelper;

/**
 * Where a download lies on the content server.
 */
public class DownloadPathResolver {

    private final Context context;

    public DownloadPathResolver(Context context) {
        this.context = context;
    }

    /**
     * The target language's folder, then the download key, e.g. "no/downloadSoundFree.json".
     */
    public String getChildPath(String key) {
        return new LanguageHelper().getTargetLanguage(context) + "/" + key + ".json";
    }
}
