package simply.learn.logic.progress;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import simply.learn.model.Category;

/**
 * Counts right quiz answers.
 */
public class ProgressTracker {

    private final Context context;

    public ProgressTracker(Context context) {
        this.context = context;
    }

    public void recordProgress(Category category, int correctCount) {
    }

    public Map<String, Integer> getCounts() {
        return new HashMap<>();
    }
}
