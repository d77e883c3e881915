/*
 * Replaces every dot in a word with an underscore. A null word is returned as it is.
 */
package simply.learn.logic.ui;

import android.support.annotation.NonNull;

public class TextHelper {

    private final String dot = ".";
    private final String underscore = "_";

    public String dotsToUnderscores(@NonNull String word) {
        if (word != null) {
            return word.replace(dot, underscore);
        }
        return word;
    }
}
