/*
 * Opens DrawActivity for letter 1 of Vowels and checks the letter picture, the sound played from
 * its asset, a stroke traced on TraceView, and how two remote-config flags change the window and
 * the notification-permission request. flags() puts a snapshot straight into MozhiRemoteConfig's
 * active cache, so it must run before start() to affect that start. NATIVE graphics mode lets the
 * stroke be drawn into a bitmap and read back pixel by pixel.
 */
package com.lorvoro.mozhi101.draw;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.view.MotionEvent.obtain;
import static android.view.WindowManager.LayoutParams.FLAG_SECURE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;
import app.configstore.ConfigSnapshot;
import app.remoteconfig.MozhiRemoteConfig;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;
import drawing.TraceView;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawActivityTest {
    /**
     * Made fresh for each test instance; ev is the analytics client's own list of event names,
     * emptied in setUp.
     */
    MPAppSession app = (MPAppSession) RuntimeEnvironment.getApplication();
    List<String> ev = FirebaseAnalytics.getInstance(app).client.events;

    @Before
    public void setUp() {
        // Every sound source gets a 100 ms length and no preparation delay, so the letter sound
        // can reach STARTED.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ev.clear();
    }

    void flags(String... kv) throws Exception {
        JSONObject o = new JSONObject();
        // Each named flag is set to the string true; flags not named are absent from the snapshot.
        for (String k : kv) o.put(k, "true");
        MozhiRemoteConfig.getInstance().activeCache.put(new ConfigSnapshot(o, 1));
    }

    DrawActivity start() {
        // The sound check below expects these extras to select the asset letters/Vowels_1.mp3.
        Intent i = new Intent(app, DrawActivity.class).putExtra("category", "Vowels").putExtra("letter", "1");
        DrawActivity a = Robolectric.buildActivity(DrawActivity.class, i).setup().get();
        // Runs work posted to the main looper during setup before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    // The letter image, its sound started, a traced stroke drawn; no secure flag, no permission request.
    @Test
    public void showsLetterPlaysSoundAndDrawsStroke() throws Exception {
        DrawActivity a = start();
        ImageView img = a.findViewById(R.id.draw_letter_image);
        assertNotNull(((BitmapDrawable) img.getDrawable()).getBitmap());
        MediaPlayer p = app.getSoundPlayer().players.get(0);
        byte[] b = app.getAssets().open("letters/Vowels_1.mp3").readAllBytes();
        // The player's data source must be a base64 data URI of the asset's exact bytes; flag 0 is
        // Base64.DEFAULT.
        assertEquals(DataSource.toDataSource("data:audio/mp3;base64," + Base64.encodeToString(b, 0)), shadowOf(p).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(p).getState());
        TraceView tv = a.findViewById(R.id.trace_view);
        // obtain(downTime, eventTime, action, x, y, metaState): action 0 is down at (20,20), 2 a
        // move to (100,100), 1 the up there.
        tv.dispatchTouchEvent(obtain(0, 0, 0, 20, 20, 0));
        tv.dispatchTouchEvent(obtain(0, 5, 2, 100, 100, 0));
        tv.dispatchTouchEvent(obtain(0, 9, 1, 100, 100, 0));
        Bitmap bm = Bitmap.createBitmap(tv.getWidth(), tv.getHeight(), Bitmap.Config.ARGB_8888);
        tv.draw(new Canvas(bm));
        // (60,60) lies on the line from (20,20) to (100,100), so it carries the stroke colour, the
        // same blue as the reminder's #56AEF5; (150,60) lies off it and stays transparent 0.
        assertEquals(Color.rgb(0x56, 0xAE, 0xF5), bm.getPixel(60, 60));
        assertEquals(0, bm.getPixel(150, 60));
        assertEquals(0, a.getWindow().getAttributes().flags & FLAG_SECURE);
        assertNull(shadowOf(a).getLastRequestedPermission());
    }

    // draw_screenshot_disabled on makes the window secure.
    @Test
    public void screenshotFlagSecuresWindow() throws Exception {
        flags("draw_screenshot_disabled");
        assertEquals(FLAG_SECURE, start().getWindow().getAttributes().flags & FLAG_SECURE);
    }

    // noti_perm_enabled asks for POST_NOTIFICATIONS (1952) unless granted; answers log granted / denied (empty).
    @Test
    public void permissionRequestAndAnswers() throws Exception {
        flags("noti_perm_enabled");
        DrawActivity a = start();
        assertEquals(1952, shadowOf(a).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{POST_NOTIFICATIONS}, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        // Grant result 0 is PERMISSION_GRANTED; the empty arrays stand for a dismissed request;
        // code 7 matches no request here and must log nothing.
        a.onRequestPermissionsResult(1952, new String[]{POST_NOTIFICATIONS}, new int[]{0});
        a.onRequestPermissionsResult(1952, new String[0], new int[0]);
        a.onRequestPermissionsResult(7, new String[0], new int[0]);
        // An exact match, so start() itself must log no event, and the two answers log in the
        // order given.
        assertEquals(List.of("l_notif_p_req_1", "l_notif_p_req_0"), ev);
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS);
        // The flag is still in the cache for this second start, so only the granted permission
        // stops the request.
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    // Turning the phone recreates the screen: its fragment comes back with its arguments, in its container.
    @Test
    public void recreatedScreenShowsLetterAgain() {
        Intent i = new Intent(app, DrawActivity.class).putExtra("category", "Vowels").putExtra("letter", "1");
        DrawActivity a = Robolectric.buildActivity(DrawActivity.class, i).setup().recreate().get();
        ImageView img = a.findViewById(R.id.draw_letter_image);
        assertNotNull(((BitmapDrawable) img.getDrawable()).getBitmap());
        assertNotNull(a.findViewById(R.id.trace_view));
        // A count of 2 would mean the restored fragment and a new one both sit in the container.
        assertEquals(1, ((android.view.ViewGroup) a.findViewById(R.id.draw_container)).getChildCount());
    }
}
