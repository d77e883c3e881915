/*
 * Four review grades, each with a level and a factor from -0.2 to 0.15; only the factor has a
 * getter.
 */
package simply.learn.model;

public enum ReviewQuality {
    BAD_QUALITY(1, -0.2f),
    HARD_QUALITY(2, -0.15f),
    GOOD_QUALITY(3, 0f),
    EASY_QUALITY(4, 0.15f);

    private int level;
    private float factor;

    private ReviewQuality(int level, float factor) {
        this.level = level;
        this.factor = factor;
    }

    public float getFactor() {
        return factor;
    }
}
