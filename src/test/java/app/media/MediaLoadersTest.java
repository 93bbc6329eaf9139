/*
 * Robolectric tests of the media helpers: MediaUriLoader's kinds, the library version summary,
 * density-scaled size tables, seed thread-locals and two touch listeners. fetch builds kind-0 load
 * data for a path and runs its fetcher with a callback that stores either the data or the
 * exception in got. It reads got right after loadData returns, so it relies on the fetcher
 * answering within that call.
 */
package app.media;

import android.graphics.drawable.*;
import android.net.Uri;
import android.view.*;
import app.decode.VideoDecoder;
import app.library.*;
import app.loading.LoadResult;
import app.module.SeedThreadLocal;
import app.options.LoadOptions;
import com.bumptech.glide.load.data.DataFetcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.io.InputStream;
import java.util.*;

import static android.view.MotionEvent.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

@RunWith(RobolectricTestRunner.class)
public class MediaLoadersTest {
    Object got;

    Object fetch(String p) {
        new MediaUriLoader(getApplication(), 0).buildLoadData(p, 1, 1, null).fetcher.loadData(null, new DataFetcher.DataCallback() {
            public void onLoadFailed(Exception e) { got = e; }
            public void onDataReady(Object o) { got = o; }
        });
        return got;
    }

    // kind 0 reads the asset's bytes through ImageBytesFetcher; a missing asset fails
    @Test
    public void assetBytes() throws Exception {
        String p = "small_Vowels_1.png";
        // The fetched stream must hold the same bytes as the asset opened directly, and a path
        // with no asset reaches onLoadFailed.
        assertArrayEquals(getApplication().getAssets().open(p).readAllBytes(), ((InputStream) fetch(p)).readAllBytes());
        assertTrue(fetch("none.png") instanceof Exception);
    }

    // media-store URIs: kind 1 all, 2 non-video, 3 video
    @Test
    public void handles() {
        String[] u = {"media/external/images/media/5", "media/external/video/media/6", "other/video/1"};
        // Row i uses kind i/3+1 and URI i%3: kind 1 takes both media-store URIs, kind 2 only the
        // image one, kind 3 only the video one, and no kind takes the third path.
        String want = "110100010";
        for (int i = 0; i < 9; i++)
            assertEquals(i + "", want.charAt(i) == '1', new MediaUriLoader(getApplication(), i / 3 + 1).handles(Uri.parse("content://" + u[i % 3])));
    }

    LoadResult load(int k, int w, int h, Long t) {
        var o = new LoadOptions();
        // Every load uses the same media-store URI, so only kind, size and FRAME_TIME vary between
        // calls.
        o.values.put(VideoDecoder.FRAME_TIME, t);
        return new MediaUriLoader(getApplication(), k).buildLoadData(Uri.parse("content://media/x/5"), w, h, o);
    }

    // thumbnails only within 512x384, sizes known; video needs FRAME_TIME -1
    @Test
    public void thumbnailRules() {
        // Exactly 512 by 384 gives load data for kinds 2 and 3, while one more in either dimension
        // or a MIN_VALUE size gives none.
        int m = Integer.MIN_VALUE;
        for (int k = 2; k <= 3; k++) {
            assertNotNull(load(k, 512, 384, -1L));
            for (int[] s : new int[][]{{513, 1}, {1, 385}, {m, 1}, {1, m}})
                assertNull(load(k, s[0], s[1], -1L));
        }
        // For kind 3, a null or 0 frame time gives no load data, and only -1 is accepted.
        assertNull(load(3, 1, 1, null));
        assertNull(load(3, 1, 1, 0L));
    }

    // name/version pairs joined; equal versions collapse in a set
    @Test
    public void libraries() {
        var a = new LibraryVersion("a", "1");
        // The second "a"/"1" equals the first, so the set keeps two entries, which the summary
        // joins with a space as name/version.
        var s = new LinkedHashSet<>(asList(a, new LibraryVersion("a", "1"), new LibraryVersion("b", "2")));
        assertEquals("a/1 b/2", new LibraryVersionInfo(s, null).versionSummary);
        assertEquals("LibraryVersion{libraryName=a, version=1}", a.toString());
    }

    // both size sets scaled by density; the seeds
    @Test
    public void sizesAndSeeds() {
        // With density 480, a second argument of 1 or 2 gives the two tables below, and only 1
        // sets snapToGrid.
        var s = new ScaledSizes(480, 1);
        var t = new ScaledSizes(480, 2);
        assertArrayEquals(new int[]{35, 23, 20, 19, 17, 16, 14}, s.sizes);
        assertArrayEquals(new int[]{23, 17, 16, 14, 13, 11, 10}, t.sizes);
        assertTrue(s.snapToGrid && !t.snapToGrid);
        // SeedThreadLocal(0) yields 0L, while SeedThreadLocal(1) yields a Random.
        assertEquals(0L, new SeedThreadLocal(0).get());
        assertTrue(new SeedThreadLocal(1).get() instanceof Random);
    }

    // fade to 0.8 of the alpha while pressed and back; dim while pressed
    @Test
    public void touch() {
        var v = new View(getApplication());
        v.setAlpha(0.5f);
        v.setOnTouchListener(new FadeOnTouchListener(v));
        int[] as = {ACTION_DOWN, ACTION_UP};
        for (int i = 0; i < 2; i++) {
            var e = obtain(0, 0, as[i], 0, 0, 0);
            v.dispatchTouchEvent(e);
            // Pressing fades to 0.8 of 0.5, which is 0.4, and release restores 0.5. The dim
            // listener returns false, so it does not consume the event, and it sets the background
            // color to 0x32000000 while pressed and 0 after release.
            assertEquals(i == 0 ? 0.4f : 0.5f, v.getAlpha(), 1e-6);
            assertFalse(new DimOnTouchListener(v).onTouch(v, e));
            assertEquals(i == 0 ? 0x32000000 : 0, ((ColorDrawable) v.getBackground()).getColor());
        }
    }
}
