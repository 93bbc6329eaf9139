/*
 * Plays short audio clips from assets, raw resources or in-memory MP3 bytes through a reused ring
 * of MediaPlayers. play picks the next player and resets it. It then either prepares and starts
 * that player on the calling thread or, when the aud_pl_fi remote flag is on, hands it to a
 * single-thread executor whose task opens the source and posts a MediaTask to the main looper.
 * playLetterSound reads a letter clip from assets, passes it through unhideSound and plays the
 * result. stop halts the clips that are playing, while refresh releases all players.
 */
package app.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import app.remoteconfig.MozhiRemoteConfig;
import app.hindi.HindiAlphabets;
import app.hindi.PlainHashMap;
import app.library.ConfigWrapper;
import app.tasks.MediaTask;
import app.text.TextJoiner;

import app.hindi.AppHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SoundPlayer {

    public final Context context;
    public final ConfigWrapper logger;
    public final AppHelper storage;
    public final ConfigWrapper settings;

    public final ArrayList<MediaPlayer> players;
    public int nextPlayerIndex = 0;
    /**
     * Set true by the constructor; when false, play skips every call whose force flag is false.
     */
    public boolean soundEnabled = false;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public SoundPlayer(Context context, ConfigWrapper logger, AppHelper storage, ConfigWrapper settings) {
        this.context = context;
        this.logger = logger;
        this.storage = storage;
        this.settings = settings;
        players = new ArrayList<>();
        soundEnabled = true;
    }

    public void play(String path, boolean force, byte[] data, Integer integerArg) {
        if (!force && !soundEnabled)
            return;

        // Players are reused in a ring of ten.
        if (this.nextPlayerIndex >= players.size()) {
            // The index runs from 0 to 9 and only rises by one, so when it reaches the list size
            // the new player is appended at the end.
            players.add(this.nextPlayerIndex, new MediaPlayer());
        }
        MediaPlayer player = players.get(this.nextPlayerIndex);
        player.reset();
        // Advancing before playback means a failure below still moves the ring on; after index 9
        // it wraps to 0.
        this.nextPlayerIndex = (this.nextPlayerIndex + 1) % 10;

        if (MozhiRemoteConfig.getInstance().getBoolean("aud_pl_fi")){
            PlaybackTask playbackTask = new PlaybackTask(this, path, data, integerArg, player, 0);
            this.executor.execute(playbackTask);
        } else {
            try {
                playNow(path, data, integerArg, player);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void postPlayback(String path, byte[] data, Integer integerArg, MediaPlayer player) throws IOException {
        AssetFileDescriptor afd = null;
        final String dataUri;

        // Data bytes take precedence over path, and path over the resource id; with none of the
        // three, the method returns without posting.
        if (data == null) {
            if (path != null)
                afd = context.getAssets().openFd(path);
            else if (integerArg != null)
                afd = context.getResources().openRawResourceFd(integerArg);
            else return;
            dataUri = null;
        } else {
            // The MP3 bytes are passed as a base64 data URI instead of a descriptor, so afd stays
            // null.
            dataUri = "data:audio/mp3;base64,"+ Base64.encodeToString(data, 0);
        }

        new Handler(Looper.getMainLooper()).post(new MediaTask(afd, player, dataUri, 1));
    }

    public void playNow(String path, byte[] data, Integer integerArg, MediaPlayer player) throws IOException {
        if (data == null) {
            android.content.res.AssetFileDescriptor afd;
            if (path != null)
                afd = context.getAssets().openFd(path);
            else if (integerArg != null)
                afd = context.getResources().openRawResourceFd(integerArg);
            else return;
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor is closed once setDataSource has taken it, before prepare runs.
            afd.close();
        } else {
            String s = "data:audio/mp3;base64,"+ Base64.encodeToString(data, 0);
            player.setDataSource(s);
        }

        // prepare is the blocking call here, so this path does its loading on the caller's thread.
        player.prepare();
        player.start();
    }

    /**
     * Stops every player that is playing. Each stays in the ring; play resets it before reuse.
     */
    public void stop() {
        for (MediaPlayer player : players) {
            if (player.isPlaying()) {
                player.stop();
            }
        }
    }

    /**
     * Releases every player and empties the ring, so the sounds that follow start on new players.
     */
    public void refresh() {
        for (MediaPlayer player : players) {
            player.release();
        }
        players.clear();
        nextPlayerIndex = 0;
    }

    public void playHitSound() {
        play("sounds/hit.mp3", false, null, null);
    }

    public void playLetterSound(String sound, String letter, boolean force) {
        PlainHashMap alphabetGroups = HindiAlphabets.alphabetGroups;

        // The accent list is empty, so this lookup never runs.
        if (Arrays.asList(new String[0]).size() > 0) {
            if (((Context) storage.first).getSharedPreferences(AppHelper.prefsName, Context.MODE_PRIVATE).getString("store_key_accent", null) == null)
                Arrays.asList(new String[0]).get(0);
        }

        StringBuilder soundName = new StringBuilder(sound).append("_");
        if (sound.equals("Numbers")) {
            // Numbers wrap into clips 1 to 30, so letter 31 maps to 1 and 30 stays 30; a
            // non-numeric letter throws NumberFormatException.
            int soundIndex = Integer.parseInt(letter);
            int index = (soundIndex - 1) % 30 + 1;
            soundName.append(index);
        } else {
            soundName.append(letter);
        }
        byte[] data = new byte[0];
        try (InputStream file = context.getAssets().open("letters/" + soundName+ ".mp3")) {
            // The buffer is sized by available and filled by a single read; if opening fails, data
            // stays empty and is still passed on.
            data = new byte[file.available()];
            file.read(data);
        } catch (IOException e) {
            e.printStackTrace();
        }

        byte[] key = new byte[]{36, 105, 98, 111, 101, 109, 102, 1};
        char c = (char) (key[0] - key[7]);
        char[] token = new char[]{c, c};
        String s = "2";
        // The key string joins text built from the byte table above with the suffix 2.
        String keyString = TextJoiner.join(String.valueOf(token), s);

        // The asset bytes pass through unhideSound with the key built above before play. Since data is
        // non-null, the path argument is ignored.
        play(null, force, new AppHelper(keyString).unhideSound(data), null);
    }
}
