/*
 * Tests MozhiRemoteConfig, reached as a singleton, with the server replaced by a JSON file in the
 * app's files directory. Starting MainActivity fetches and activates config, and schedules a
 * reminder alarm. The alarm's delay in days shows which l_notif_inac_days value that start read.
 * Values live in a defaults cache, an active cache and the fetch handler's cache, each backed by a
 * file. The tests check how reads resolve between these caches and how the minimum fetch interval
 * gates server calls.
 */
package app.remoteconfig;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import app.configstore.ConfigCache;
import app.configstore.ConfigSnapshot;
import app.configstore.ConfigValueReader;
import app.configstore.FetchHandler;
import app.fetch.FetchTask;
import app.pending.PendingTask;

import com.google.firebase.remoteconfig.RemoteConfigServer;
import com.lorvoro.mozhi101.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MozhiRemoteConfigTest {
    Application app = RuntimeEnvironment.getApplication();

    void server(String json) throws Exception {
        // Whatever is written here is what the next fetch receives, including text that is not
        // JSON.
        Files.writeString(new File(app.getFilesDir(), RemoteConfigServer.FILE_NAME).toPath(), json);
    }

    MozhiRemoteConfig rc() {
        return MozhiRemoteConfig.getInstance();
    }

    // days ahead of the reminder alarm set by the last start
    long start() {
        // setup creates, starts and resumes a fresh MainActivity on each call.
        Robolectric.buildActivity(MainActivity.class).setup();
        ScheduledAlarm a = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        // 864e5 is the number of milliseconds in a day, so a trigger 604,800,000 ms away rounds to
        // 7.
        return Math.round((a.triggerAtTime - SystemClock.elapsedRealtime()) / 864e5);
    }

    // Defaults first; fetched values are activated at the next start, read by onResume after it; no second ask within 12 h.
    @Test
    public void startsFetchActivateAndReadNextStart() throws Exception {
        assertEquals(7, start());
        // 43200 seconds is the 12 h interval stored in the metadata preferences.
        assertEquals(43200, app.getSharedPreferences(MozhiRemoteConfig.METADATA_PREFS, 0).getLong("minimum_fetch_interval_in_seconds", 0));
        assertTrue(rc().getBoolean("a_let_qz"));
        assertTrue(rc().getBoolean("draw_screenshot_disabled"));
        server("{\"l_notif_inac_days\":\"3\",\"draw_screenshot_disabled\":\"false\"}");
        // The server now says 3, but this start's alarm still uses 7. The new flag is active only
        // after the start (413).
        assertEquals(7, start());
        assertFalse(rc().getBoolean("draw_screenshot_disabled"));
        server("{\"l_notif_inac_days\":\"5\",\"draw_screenshot_disabled\":\"true\"}");
        // The third start reads the 3 activated earlier. The 12 h interval keeps the server's
        // 5/true from being fetched, so the fourth start matches.
        assertEquals(3, start());
        assertEquals(3, start());
        assertFalse(rc().getBoolean("draw_screenshot_disabled"));
    }

    // Active value wins over default; unreadable or missing active value falls back to default, then false; values survive in files.
    @Test
    public void activatedValuesWinOverDefaults() throws Exception {
        MozhiRemoteConfig c = rc();
        // Defaults and fetched values are put straight into the caches; the fetched snapshot has
        // fetch time 5.
        c.defaultsCache.put(new ConfigSnapshot(new JSONObject("{\"a\":\"true\",\"b\":\"true\",\"c\":\"true\"}"), 0));
        c.fetchHandler.cache.put(new ConfigSnapshot(new JSONObject("{\"a\":\"false\",\"b\":\"maybe\",\"d\":\"yes\"}"), 5));
        // Before activate, nothing is active, so the default true wins.
        assertTrue(c.getBoolean("a"));
        PendingTask t = c.activate();
        shadowOf(getMainLooper()).idle();
        assertEquals(Boolean.TRUE, t.getResult());
        assertFalse(c.getBoolean("a"));
        // "maybe" is unreadable, so b falls back to the default. d has no default and its "yes"
        // still reads true. e is in neither cache and gives false.
        assertTrue(c.getBoolean("b"));
        assertTrue(c.getBoolean("c"));
        assertTrue(c.getBoolean("d"));
        assertFalse(c.getBoolean("e"));
        // Activating the same fetched snapshot again reports false.
        assertEquals(Boolean.FALSE, c.activate().getResult());
        File dir = app.getFilesDir();
        // New readers over the active and defaults files show that both were written to disk.
        ConfigValueReader r = new ConfigValueReader(new ConfigCache(c.executor, new File(dir, MozhiRemoteConfig.ACTIVE_FILE)),
                new ConfigCache(c.executor, new File(dir, MozhiRemoteConfig.DEFAULTS_FILE)));
        assertFalse(r.getBoolean("a"));
        assertTrue(r.getBoolean("c"));
    }

    // A fetch younger than the interval (in seconds) is reused without asking the server; an older one is replaced and stored.
    @Test
    public void intervalHolds() throws Exception {
        FetchHandler h = rc().fetchHandler;
        // Fetched 1,000 seconds ago, which is inside an 1100-second interval and outside a
        // 900-second one.
        long then = System.currentTimeMillis() - 1000_000L;
        h.cache.put(new ConfigSnapshot(new JSONObject("{\"k\":\"old\"}"), then));
        server("{\"k\":\"new\"}");
        assertEquals("old", fetch(h, 1100).values.getString("k"));
        ConfigSnapshot s = fetch(h, 900);
        assertEquals("new", s.values.getString("k"));
        // The replacing fetch gets a fresh time, later than then plus 900,000 ms.
        assertTrue(s.fetchTime > then + 900_000L);
        assertEquals("new", ConfigValueReader.readString(new ConfigCache(h.executor,
                new File(app.getFilesDir(), MozhiRemoteConfig.FETCHED_FILE)), "k"));
    }

    ConfigSnapshot fetch(FetchHandler h, long interval) {
        // Chains a FetchTask onto the cached snapshot on the handler's executor, then idles the
        // main looper before reading the result.
        PendingTask t = h.cache.get().continueWithTask(h.executor, new FetchTask(h, interval, new HashMap<>()));
        shadowOf(getMainLooper()).idle();
        return (ConfigSnapshot) t.getResult();
    }

    void noInterval() {
        // commit writes synchronously, so the next start sees a zero interval and fetches.
        app.getSharedPreferences(MozhiRemoteConfig.METADATA_PREFS, 0).edit().putLong("minimum_fetch_interval_in_seconds", 0).commit();
    }

    // A failed fetch (bad JSON) leaves the active values; the next good fetch past the interval is activated.
    @Test
    public void failedFetchKeepsActiveValues() throws Exception {
        server("{\"a_let_qz\":\"false\"}");
        start();
        assertFalse(rc().getBoolean("a_let_qz"));
        // With the interval cleared, the next start fetches this non-JSON text; the fetch fails
        // and the active false stays.
        server("not json");
        noInterval();
        start();
        assertFalse(rc().getBoolean("a_let_qz"));
        server("{\"a_let_qz\":\"true\"}");
        noInterval();
        start();
        assertTrue(rc().getBoolean("a_let_qz"));
    }
}
