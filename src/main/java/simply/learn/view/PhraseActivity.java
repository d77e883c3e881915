/*
 * Fills the base phrase screen with the current category's phrases, taken from the shared
 * FavoritePhrases instance, and sets the category title.
 */
package simply.learn.view;

import simply.learn.logic.ui.AppLogger;
import simply.learn.model.FavoritePhrases;

/**
 * I display phrases for a selected category.
 */
public class PhraseActivity extends AbstractPhraseActivity {

    @Override
    public void onResume() {
        super.onResume();
        // Screen views are recorded with the category only when a tracker is present.
        if (tracker != null) {
            tracker.trackScreen(getLocalClassName(), category);
        }
    }

    @Override
    protected void setupContent() {
        setTitle(category.getTitle(this));
        AppLogger.log("PhraseActivity", "Total phrases available: " + FavoritePhrases.getInstance().size());
        phrases = FavoritePhrases.getInstance().getPhrasesFor(category, this);
        AppLogger.log("PhraseActivity", "Loaded " + phrases.size() + " phrases");
    }


}
