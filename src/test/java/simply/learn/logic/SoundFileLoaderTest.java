/*
 * Checks how SoundFileLoader picks a sound file name for a phrase record. The helper path builds a
 * new loader on every call, so each assertion sees the storage directory and preferences as they
 * are at that moment. In the first test the order of steps matters, because the male file is
 * written and the preference is set between the checks.
 */
package simply.learn.logic;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import simply.learn.db.model.PhraseEntity;
import simply.learn.logic.sound.SoundFileLoader;
import storage.init.StorageInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class SoundFileLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The male flag goes straight to the constructor. The record always has id 1 and category 1,
     * and only the sound name varies.
     */
    private String path(String name, boolean male) {
        return new SoundFileLoader(new PhraseEntity(1, 1, name), context, male).getSoundFilePath();
    }

    @Test
    public void maleSoundIsUsedOnlyWhenItIsThereAndChosen() throws Exception {
        // As the assertions show, the name no0010001 yields no001.mp3. Before storage is set up
        // and before any male file exists, asking for the male voice still gives the plain name.
        assertEquals("no001.mp3", path("no0010001", false));
        assertEquals("no001.mp3", path("no0010001", true));

        StorageInitializer.init(context);
        Files.write(new File(StorageInitializer.getSoundDirectory(context), "no001m.mp3").toPath(), new byte[]{1});
        // The male file on disk is not enough on its own. The pref_male_speaker preference must
        // also be true before the name ending in m is returned.
        assertEquals("no001.mp3", path("no0010001", true));
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_male_speaker", true).commit();
        assertEquals("no001m.mp3", path("no0010001", true));
    }

    @Test
    public void soundFileNamesMustHaveNineCharacters() {
        // One name has eight characters and the other ten. Each must throw IllegalStateException
        // with the length message before any path is returned, so reaching fail means that a wrong
        // length was accepted.
        for (String name : new String[]{"no001001", "no00100011"}) {
            try {
                path(name, false);
                fail(name);
            } catch (IllegalStateException e) {
                assertEquals("SoundFile name length must be 9! Filename: " + name, e.getMessage());
            }
        }
    }
}
