/*
 * Reads and writes app preferences in the default SharedPreferences and turns them into display
 * text for phrases. Language code, text size, sound, reminder and premium flags are plain reads
 * with fixed defaults, and initDefaults seeds the store once. getPromptText,
 * getQuestionTextForLanguage and getAnswerText choose between native text, foreign text and the
 * romanized form from formatQuestion. The "reverse" direction comes from the quiz switch when
 * isQuiz is true and from the flashcards switch otherwise.
 */
package simply.learn.logic;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

import simply.learn.logic.ui.AppLogger;
import simply.learn.logic.util.LanguageUtils;
import simply.learn.model.AppVariant;
import simply.learn.model.Phrase;
import simply.learn.norwegian.R;

@SuppressWarnings({"WeakerAccess", "SameParameterValue"})
public class AppSettings {

    private SharedPreferences preferences;
    private Context context;

    public AppSettings(Context anyActivity) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(anyActivity);
        this.context = anyActivity;
    }

    // Serves as the reverse-direction flag for flashcards; an unset key reads as false.
    private boolean isFlashcardsOn() {
        return getBooleanPref("pref_flashcards_switch");
    }

    // Maps the stored language code to a variant, not the built-in course; getAppVariant gives the
    // course.
    public AppVariant getLanguage() {
        return LanguageUtils.getVariant(getLanguageCode());
    }

    /**
     * The course in effect.
     */
    public AppVariant getAppVariant() {
        return LanguageUtils.getAppVariant(context);
    }

    public String getLanguageCode() {
        // Until initDefaults runs or the user picks a language, this falls back to the default
        // language for this context.
        return preferences.getString("pref_language", LanguageUtils.getDefaultLanguage(context));
    }

    public Locale getLocale() {
        return LanguageUtils.getLocale(getLanguageCode());
    }

    public int getTextSize() {
        // 18 is returned when nothing was saved, the same default getStoredTextSize uses.
        return getInt("pref_textsize", 18);
    }

    public boolean isFlashcardsEnabled() {
        return preferences.getBoolean("pref_flashcards_switch", false);
    }

    public boolean isPlaySoundEnabled() {
        return preferences.getBoolean("pref_play_sound", true);
    }

    public boolean isQuizEnabled() {
        return preferences.getBoolean("pref_quiz_switch", false);
    }
    public boolean isQuizSwitchOn() {
        return getBooleanPref("pref_quiz_switch");
    }

    public int getStoredTextSize() {
        return preferences.getInt("pref_textsize", 18);
    }

    public boolean isLearningReminderEnabled() {
        return preferences.getBoolean("pref_learning_reminder", false);
    }

    public boolean isMaleSpeaker() {
        return preferences.getBoolean("pref_male_speaker", false);
    }

    public boolean isRomanEnabled() {
        return preferences.getBoolean("pref_roman", true);
    }

    public boolean isPlaySoundLevelLow() {
        // Levels 0, 1 and 2 count as low, and an unset level reads as 0 and so as low; a stored 3
        // returns false.
        int playSoundLevel = preferences.getInt("pref_play_sound_level", 0);
        if (playSoundLevel < 3) {
            return true;
        }
        return false;
    }

    /**
     * @return true if premium was bought or unlocked with a coupon
     */
    public boolean isPremium() {
        // Either key being true is enough.
        return preferences.getBoolean("isPremium", false)
                || preferences.getBoolean("isPremiumCoupon", false);
    }

    public void initDefaults() {
        // The pref_default_values_set marker, written at the end, makes every later call return
        // here.
        if (preferences.getBoolean("pref_default_values_set", false)) return;

        // With readAgain false, this fills only keys that are not yet present, taking their values
        // from R.xml.preferences.
        PreferenceManager.setDefaultValues(context, R.xml.preferences, false);
        SharedPreferences.Editor editor = preferences.edit();

        // For Roman-script courses the quiz and flashcard reverse switches are forced off and
        // romanization on, overriding what the XML defaults just set.
        if (LanguageUtils.getCurrent(context).isRomanLanguage()) {
            editor.putBoolean("pref_quiz_switch", false);
            editor.putBoolean("pref_flashcards_switch", false);
            editor.putBoolean("pref_roman", true);
        }

        String language = LanguageUtils.getDefaultLanguage(context);
        editor.putString("pref_language", language);

        editor.putBoolean("pref_default_values_set", true);
        // All edits, including the marker, go out together in one asynchronous apply.
        editor.apply();
    }

    public boolean isFlashcardsDisabled() {
        return !isFlashcardsOn();
    }

    public void disableLearningReminder() {
        setLearningReminder(false);
    }

    public void enableLearningReminder() {
        setLearningReminder(true);
    }

    private void setLearningReminder(boolean value) {
        saveBoolean("pref_learning_reminder", value);
    }

    protected void saveInt(String prefName, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        // apply updates this SharedPreferences in memory at once and writes to disk later, so
        // reads straight after see the new value.
        editor.putInt(prefName, value);
        editor.apply();
    }

    // In a quiz, reverse shows native text; otherwise the romanized form if enabled, else plain
    // foreign text. Flashcards check reverse first and then romanization. Example: quiz, roman on,
    // reverse off gives formatQuestion with the " - " separator.
    public String getPromptText(Phrase phrase, boolean isQuiz) {
        boolean isReverse = isReverseLanguage(isQuiz);
        AppLogger.log("Settings", "getQuestion languagePref:" + isReverse);

        if (isQuiz) {
            if (isRomanEnabled() && !isReverse) {
                return formatQuestion(phrase, isQuiz);

            } else if (isReverse) {
                return phrase.getNativeText();

            } else {
                return phrase.getForeignText();
            }
        } else {
            if (isReverse) {
                return phrase.getNativeText();

            } else if (isRomanEnabled()) {
                return formatQuestion(phrase, isQuiz);

            } else {
                return phrase.getForeignText();
            }
        }
    }

    private boolean getBooleanPref(String key) {
        return getBoolean(key, false);
    }

    // Uses the given SharedPreferences instead of the default one; all reads and writes then go to
    // that instance.
    AppSettings(SharedPreferences preferences, Context context) {
        this.preferences = preferences;
        this.context = context;
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    private void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public int getInt(String prefName, int defaultValue) {
        return preferences.getInt(prefName, defaultValue);
    }

    public String getQuestionText(Phrase phrase) {
        return getQuestionTextForLanguage(phrase, false);
    }

    // Shows the other side of the card from getPromptText. Without reverse it gives native text;
    // with reverse it gives the romanized form when roman is on, else foreign text. isQuiz only
    // decides which switch counts as reverse and which romanization separator is used.
    public String getQuestionTextForLanguage(Phrase phrase, boolean isQuiz) {
        boolean isReverse = isReverseLanguage(isQuiz);
        AppLogger.log("Settings", "getQuestion languagePref:" + isReverse);

        if (isRomanEnabled()) {
            if (isReverse) {
                return formatQuestion(phrase, isQuiz);
            } else {
                return phrase.getNativeText();
            }
        } else {
            if (isReverse) {
                return phrase.getForeignText();

            } else {
                return phrase.getNativeText();
            }
        }
    }

    public String getAnswerText(Phrase phrase) {
        return formatQuestion(phrase, false);
    }

    // The romanization is prefixed only when the current course is a Roman language and the pref
    // is on; otherwise just the foreign text comes back. With roman R and foreign F, a quiz gives
    // "R - F" and a flashcard "R", a blank line, then "F".
    public String formatQuestion(Phrase phrase, boolean isQuiz) {
        String pronunciation = "";
        if (LanguageUtils.getCurrent(context).isRomanLanguage() && isRomanEnabled()) {
            String format;
            if (isQuiz) {
                format = "%s - ";
            } else {
                format = "%s\n\n";
            }
            pronunciation = String.format(format, phrase.getRoman());
        }

        return String.format("%s%s", pronunciation, phrase.getForeignText());
    }

    // Quiz and flashcards each keep their own reverse switch.
    private boolean isReverseLanguage(boolean isQuiz) {
        if (isQuiz) {
            return isQuizSwitchOn();

        } else {
            return isFlashcardsOn();
        }
    }
}
