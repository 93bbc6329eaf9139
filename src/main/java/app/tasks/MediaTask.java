/*
 * One-shot source setup for a MediaPlayer, where afd takes priority over dataUri when both are
 * set. The player must be fresh or reset, since MediaPlayer accepts setDataSource only in its idle
 * state.
 */
package app.tasks;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import app.media.StartOnPreparedListener;

/**
 * Runs on the main looper for SoundPlayer: sets the player's source, the open descriptor when
 * there is one, else the data URI, then prepares it asynchronously; StartOnPreparedListener
 * starts it once prepared.
 */
public final class MediaTask implements Runnable {
    public final AssetFileDescriptor afd;
    public final MediaPlayer player;
    public final String dataUri;
    // 1: set the source and start playing.
    public final int mode;

    public MediaTask(AssetFileDescriptor afd, MediaPlayer player, String dataUri, int mode) {
        this.afd = afd;
        this.player = player;
        this.dataUri = dataUri;
        this.mode = mode;
    }

    /**
     * The descriptor is closed once the player has it. A failure is printed and the sound is
     * skipped, so the main thread goes on.
     */
    @Override
    public void run() {
        try {
            if (afd != null) {
                // Offset and length pick the sound's slice out of the file, because an
                // AssetFileDescriptor can point into a larger packed file.
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            } else {
                player.setDataSource(dataUri);
            }
            // The listener is attached before prepareAsync, so the prepared callback cannot arrive
            // before anyone listens for it.
            player.setOnPreparedListener(new StartOnPreparedListener());
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
