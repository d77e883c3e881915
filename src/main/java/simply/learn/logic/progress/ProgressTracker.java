package simply.learn.logic.progress;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import simply.learn.model.Category;

/**
 * Counts right quiz answers per category, kept across quizzes.
 */
public class ProgressTracker {

    private final SharedPreferences counts;

    public ProgressTracker(Context context) {
        counts = context.getSharedPreferences("quizProgress", Context.MODE_PRIVATE);
    }

    /**
     * Adds a quiz's right answers to its category's count.
     */
    public void recordProgress(Category category, int correctCount) {
        counts.edit().putInt(category.name(), counts.getInt(category.name(), 0) + correctCount).apply();
    }

    /**
     * The count of right answers by category name.
     */
    public Map<String, Integer> getCounts() {
        Map<String, Integer> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : counts.getAll().entrySet()) {
            result.put(entry.getKey(), (Integer) entry.getValue());
        }
        return result;
    }
}
