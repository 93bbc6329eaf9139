/*
 * Opens SettingsActivity and checks its two Yes/No toggles, completion sound and repeat
 * pronunciation. Each toggle is a group whose child 0 is the question and whose child 1 holds the
 * Yes and No views. The selected option is drawn BLACK and the other DKGRAY. A tap stores "Yes" or
 * "No" in the app's default-named SharedPreferences and may play a sound through the session's
 * sound player.
 */
package app.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.settings.SettingsActivity;
import com.lorvoro.mozhi101.shared.MPAppSession;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void tearDown() {
        // Swaps back a plain transform, so later tests do not build MediaPlayer data sources in
        // this test's raw@ form.
        DataSource.setFileDescriptorTransform((fd, o) -> fd + "" + o);
    }

    // The Yes (0) or No (1) view of a toggle.
    static TextView opt(Activity a, int id, int i) {
        ViewGroup g = a.findViewById(id);
        return (TextView) ((ViewGroup) g.getChildAt(1)).getChildAt(i);
    }

    // Both questions with the stored choice highlighted; a tap stores and highlights it; Yes on
    // the completion sound plays raw 0x7f0c0006, Yes elsewhere only while the completion sound is on.
    @Test
    public void togglesShowStoreAndPlay() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Makes a data source depend only on the file offset, so the check at 562 can rebuild it
        // from the resource's start offset alone.
        DataSource.setFileDescriptorTransform((fd, o) -> "raw@" + o);
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences sp = app.getSharedPreferences(app.getPackageName(), 0);
        // Stored before the activity is built; the completion-sound key is left unset and shows
        // Yes selected (543).
        sp.edit().putString("store_key_rep_pro", "No").commit();
        Activity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        int cs = R.id.settings_completion_sound, rp = R.id.settings_repeat_pronunciation;
        for (int id : new int[] {cs, rp}) {
            ViewGroup g = a.findViewById(id);
            assertTrue(((TextView) g.getChildAt(0)).getText().toString().endsWith("?"));
            assertEquals("Yes", opt(a, id, 0).getText().toString());
            assertEquals("No", opt(a, id, 1).getText().toString());
        }
        assertEquals(Color.BLACK, opt(a, cs, 0).getCurrentTextColor());
        assertEquals(Color.DKGRAY, opt(a, cs, 1).getCurrentTextColor());
        assertEquals(Color.DKGRAY, opt(a, rp, 0).getCurrentTextColor());
        assertEquals(Color.BLACK, opt(a, rp, 1).getCurrentTextColor());

        opt(a, cs, 1).performClick();
        assertEquals("No", sp.getString("store_key_completion_sound_enabled", null));
        assertEquals(Color.BLACK, opt(a, cs, 1).getCurrentTextColor());
        assertEquals(Color.DKGRAY, opt(a, cs, 0).getCurrentTextColor());
        // A live reference to the player list, so players added by later taps show up in ps.
        List<MediaPlayer> ps = ((MPAppSession) app).getSoundPlayer().players;
        // Yes on repeat pronunciation plays nothing here, because completion sound was just set to
        // No.
        opt(a, rp, 0).performClick();
        assertEquals("Yes", sp.getString("store_key_rep_pro", null));
        assertEquals(Color.BLACK, opt(a, rp, 0).getCurrentTextColor());
        assertTrue(ps.isEmpty());

        // Turning completion sound back on plays exactly one sound.
        opt(a, cs, 0).performClick();
        assertEquals("Yes", sp.getString("store_key_completion_sound_enabled", null));
        assertEquals(1, ps.size());
        // The raw resource with this id; its start offset identifies the expected data source.
        long off = app.getResources().openRawResourceFd(0x7f0c0006).getStartOffset();
        assertEquals(DataSource.toDataSource("raw@" + off), shadowOf(ps.get(0)).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(ps.get(0)).getState());
    }
}
