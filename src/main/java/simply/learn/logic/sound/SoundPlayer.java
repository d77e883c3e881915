package simply.learn.logic.sound;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;

import simply.learn.logic.ui.AppLogger;
import storage.init.StorageInitializer;

/**
 * Plays a phrase's sound file from the sound storage; one sound at a time.
 */
public class SoundPlayer {

    private final Context context;
    private MediaPlayer player;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    /**
     * Starts the sound at the given position; a missing or unreadable file is only logged.
     */
    public void play(String soundFilePath, int startMillis) {
        release();
        if (soundFilePath == null) return;
        player = new MediaPlayer();
        try {
            player.setDataSource(new File(StorageInitializer.getSoundDirectory(context), soundFilePath).getPath());
            player.prepare();
            player.seekTo(startMillis);
            player.start();
        } catch (IOException | RuntimeException e) {
            AppLogger.log("SoundPlayer", "Cannot play " + soundFilePath + ": " + e);
            release();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
