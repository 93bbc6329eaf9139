/*
 * Robolectric tests of the session's SoundPlayer, checking the MediaPlayer objects in its players
 * list through the shadow player's data source and state. setUp gives every data source a 100 ms
 * media info so the shadow players accept it, and it clears the analytics event list. src builds a
 * data: URI from an asset's bytes, so a source matches only when the player was given the same
 * bytes. The tests cover number wrapping, closing of asset streams, the flag-driven executor path
 * and the direct path with stop and refresh.
 */
package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.*;

import android.media.MediaPlayer;
import android.os.Looper;
import android.util.Base64;
import app.configstore.ConfigSnapshot;
import app.remoteconfig.MozhiRemoteConfig;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {
    MPAppSession app = (MPAppSession) RuntimeEnvironment.getApplication();
    SoundPlayer sp = app.getSoundPlayer();

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        FirebaseAnalytics.getInstance(app).client.events.clear();
    }

    DataSource src(String asset) throws Exception {
        byte[] b = app.getAssets().open(asset).readAllBytes();
        return DataSource.toDataSource("data:audio/mp3;base64," + Base64.encodeToString(b, 0));
    }

    // Numbers wrap into 1..30: 31 plays 1, 60 plays 30.
    @Test
    public void numbersWrap() throws Exception {
        // 31 wraps to 1 and 60 to 30, so the range is 1 to 30, with 30 kept instead of becoming 0.
        sp.playLetterSound("Numbers", "31", false);
        sp.playLetterSound("Numbers", "60", false);
        for (int i = 0; i < 2; i++) {
            assertEquals(src("letters/Numbers_" + (i == 0 ? 1 : 30) + ".mp3"), shadowOf(sp.players.get(i)).getDataSource());
            assertEquals(STARTED, shadowOf(sp.players.get(i)).getState());
        }
    }

    // A letter sound closes the asset stream it reads: the asset manager's open count is back where it was.
    @Test
    public void letterSoundClosesAsset() {
        // mNumRefs counts the asset manager's open references, so a stream left open would leave
        // it one higher.
        int before = ReflectionHelpers.getField(app.getAssets(), "mNumRefs");
        sp.playLetterSound("Vowels", "1", false);
        assertEquals(before, (int) ReflectionHelpers.getField(app.getAssets(), "mNumRefs"));
    }

    // aud_pl_fi on: sources open on the executor, start after the main looper runs; a failure logs au_pl_ex.
    @Test
    public void executorPath() throws Exception {
        // Putting aud_pl_fi as true into the remote config's active cache switches the calls below
        // to the executor path.
        JSONObject o = new JSONObject().put("aud_pl_fi", "true");
        MozhiRemoteConfig.getInstance().activeCache.put(new ConfigSnapshot(o, 1));
        sp.playLetterSound("Vowels", "1", false);
        sp.play(null, false, null, R.raw.v2_success);
        sp.play("sounds/none.mp3", false, null, null);
        // Waiting on an empty task assumes the executor runs tasks in order, so all three sources
        // are opened by then.
        sp.executor.submit(() -> {}).get();
        MediaPlayer p = sp.players.get(0), r = sp.players.get(1);
        // The player is still IDLE after the executor work, because starting only happens once the
        // main looper runs.
        assertEquals(IDLE, shadowOf(p).getState());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(src("letters/Vowels_1.mp3"), shadowOf(p).getDataSource());
        assertEquals(STARTED, shadowOf(p).getState());
        assertNotNull(shadowOf(r).getDataSource());
        assertEquals(STARTED, shadowOf(r).getState());
        // Only the missing asset logs an event, au_pl_ex, and the two good sources log nothing.
        assertEquals(List.of("au_pl_ex"), FirebaseAnalytics.getInstance(app).client.events);
    }

    // Flag off: a raw sound starts at once on the caller's thread; stop stops it, refresh releases it.
    @Test
    public void directPathStopAndRefresh() {
        sp.play(null, false, null, R.raw.qsent);
        MediaPlayer p = sp.players.get(0);
        assertNotNull(shadowOf(p).getDataSource());
        assertEquals(STARTED, shadowOf(p).getState());
        // stop leaves the player STOPPED but still held; refresh releases it to END, and the next
        // play creates a new player at index 0.
        sp.stop();
        assertEquals(STOPPED, shadowOf(p).getState());
        sp.refresh();
        assertEquals(END, shadowOf(p).getState());
        sp.play(null, false, null, R.raw.qsent);
        assertNotSame(p, sp.players.get(0));
        assertEquals(STARTED, shadowOf(sp.players.get(0)).getState());
    }
}
