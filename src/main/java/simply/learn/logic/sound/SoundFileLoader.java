/*
 * Works out the relative mp3 file name for a phrase's recording. getSoundFilePath first reads the
 * record's sound file name, which must be 9 characters long, and keeps its first five characters
 * as a base name. It appends "m" for a male voice and then builds "<name>.mp3". For a male voice
 * it runs a FileHelper check and falls back to the base name when that check fails. The steps pass
 * data only through instance fields, so loadFileName has to run before prepareFile.
 */
package simply.learn.logic.sound;

import android.content.Context;

import simply.learn.db.model.PhraseEntity;
import simply.learn.logic.ui.AppLogger;
import simply.learn.logic.util.FileHelper;
import simply.learn.logic.util.GenderSettings;
import storage.init.StorageInitializer;

public class SoundFileLoader {
    /**
     * Source of the raw name; it is read again on every getSoundFilePath call, so the fields are
     * rebuilt each time.
     */
    private PhraseEntity phraseRecord;
    private Context context;
    private boolean male;
    private String fileName;
    private String baseName;
    private FileHelper validator;
    private GenderSettings genderSettings;
    private String mp3Path;

    public SoundFileLoader(PhraseEntity phraseRecord, Context context, boolean male) {
        this.phraseRecord = phraseRecord;
        this.context = context;
        this.male = male;
    }

    /**
     * Example: with base "abcde", a male request gives "abcdem" and any other request gives
     * "abcde", which matches the first five characters of the record name.
     */
    private void buildFileName() {
        if (male) {
            fileName = baseName + "m";
        } else {
            fileName = baseName;
        }
    }

    /**
     * A null name from the record throws NullPointerException here, before any path is built.
     */
    private void validateFileName() {
        if (fileName.length() != 9){
            throw new IllegalStateException("SoundFile name length must be 9! Filename: "+fileName);
        }
    }

    /**
     * The check method is chosen by whether GenderSettings reports enabled. The result matters
     * only for male requests.
     */
    private boolean isSoundFileValid() {
        validator = new FileHelper();
        genderSettings = new GenderSettings();
        boolean validTest = false;
        if (genderSettings.isEnabled()) {
            validTest = validator.isValidWhenEnabled(context, mp3Path);
        } else {
            validTest = validator.isValid(context, mp3Path);
        }
        AppLogger.log("SoundFileLoader: ", "isSoundFileForMaleValid: " + validTest);
        return validTest;
    }

    private boolean isPathMissing() {
        return mp3Path == null;
    }

    /**
     * Only male requests are checked. A non-male file name already equals the base name, so it
     * needs no fallback.
     */
    private void fallbackIfInvalid() {
        if (male && !isSoundFileValid()) {
            useBaseNamePath();
        }
    }

    private void useBaseNamePath() {
        buildPath(baseName);
    }

    /**
     * Storage is initialised before the path is built and checked, so the FileHelper check runs
     * after init.
     */
    private void prepareFile() {
        StorageInitializer.init(context);
        buildPath(fileName);
        fallbackIfInvalid();
        throwIfMissing();
    }

    private void loadFileName() {
        fileName = phraseRecord.getSoundFileName();
        validateFileName();
        // Safe to cut after validateFileName has guaranteed nine characters; the male suffix takes
        // the place of the last four.
        baseName = fileName.substring(0, 5);
        buildFileName();
    }

    /**
     * Throws only when no path was set while a name is known.
     */
    private void throwIfMissing() {
        if (isPathMissing() && fileName != null) {
            throw new IllegalArgumentException("Sound File " + fileName + " was not found!");
        }
    }

    public String getSoundFilePath() {
        loadFileName();
        prepareFile();
        return mp3Path;
    }

    /**
     * The parameter shadows the field, so both the male name and the base name can be passed in.
     */
    private void buildPath(String fileName) {
        mp3Path = fileName + ".mp3";
    }
}
