/*
 * Starts playback as soon as a MediaPlayer reports it is prepared.
 */
package app.media;

import android.media.MediaPlayer;

public final class StartOnPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
    }
}
