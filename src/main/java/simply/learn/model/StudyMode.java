/*
 * Three modes, each with a mutable level. Enum constants are single shared instances, so a level
 * set in one place is seen everywhere.
 */
package simply.learn.model;

public enum StudyMode {
    PHRASES, QUIZ, STUDY;
    private int level;

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
