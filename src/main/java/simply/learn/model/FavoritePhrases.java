package simply.learn.model;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * All phrases of the course in effect, in memory, as every screen reads them.
 */
public class FavoritePhrases {

    private static final FavoritePhrases instance = new FavoritePhrases();
    private final List<Phrase> phrases = new ArrayList<>();

    public static FavoritePhrases getInstance() {
        return instance;
    }

    public static List<Phrase> getAll() {
        return instance.phrases;
    }

    /**
     * Replaces all phrases with the given ones.
     */
    public void setPhrases(List<Phrase> loaded) {
        phrases.clear();
        phrases.addAll(loaded);
    }

    public int size() {
        return phrases.size();
    }

    public boolean isEmpty() {
        return phrases.isEmpty();
    }

    /**
     * The unlocked ones for ALL_PHRASES, the marked ones for FAVORITE, else those of the category.
     */
    public List<Phrase> getPhrasesFor(Category category, Context context) {
        List<Phrase> result = new ArrayList<>();
        for (Phrase phrase : phrases) {
            if (category == PhraseCategory.ALL_PHRASES ? isOpen(phrase, context)
                    : (category == PhraseCategory.FAVORITE ? phrase.isFavorite() : category.equals(phrase.getCategory()))) {
                result.add(phrase);
            }
        }
        return result;
    }

    public List<Phrase> getPhrases(Category category, Activity activity) {
        return getPhrasesFor(category, activity);
    }

    /**
     * Unlocked phrases whose taught text, translation or romanization holds the query, ignoring
     * case. An empty query finds none.
     */
    public List<Phrase> search(String query, Context context) {
        List<Phrase> result = new ArrayList<>();
        String needle = query.trim().toLowerCase(Locale.getDefault());
        if (needle.isEmpty()) return result;
        for (Phrase phrase : phrases) {
            if (isOpen(phrase, context) && (contains(phrase.getForeignText(), needle)
                    || contains(phrase.getNativeText(), needle) || contains(phrase.getRoman(), needle))) {
                result.add(phrase);
            }
        }
        return result;
    }

    private static boolean isOpen(Phrase phrase, Context context) {
        return !phrase.getCategory().isLocked(context);
    }

    private static boolean contains(String text, String needle) {
        return text != null && text.toLowerCase(Locale.getDefault()).contains(needle);
    }
}
