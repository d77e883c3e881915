package simply.learn.model;

/**
 * How phrases are loaded from a course.
 */
public class Settings {

    private final boolean includeTranscript = true;

    public boolean isIncludeTranscript() {
        return includeTranscript;
    }
}
