package app.media;

import android.net.Uri;
import android.view.*;
import app.decode.VideoDecoder;
import app.library.*;
import app.loading.LoadResult;
import app.module.SeedThreadLocal;
import app.options.LoadOptions;
import app.thumbs.ThumbnailFetcher;
import com.bumptech.glide.load.data.d;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.io.InputStream;
import java.util.*;

import static android.view.MotionEvent.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaLoadersTest {
    Object got;

    Object fetch(String path) {
        new MediaUriLoader(getApplication(), 0).buildLoadData(path, 1, 1, null).fetcher.e(null, new d() {
            public void d(Exception e) { got = e; }
            public void h(Object o) { got = o; }
        });
        return got;
    }

    // kind 0 reads the asset's bytes through ImageBytesFetcher; a missing asset fails
    @Test
    public void assetBytes() throws Exception {
        String p = "small_Vowels_1.png";
        assertArrayEquals(getApplication().getAssets().open(p).readAllBytes(), ((InputStream) fetch(p)).readAllBytes());
        assertTrue(fetch("none.png") instanceof Exception);
    }

    // kind 1 takes any media-store URI, kind 2 non-video ones, kind 3 video ones
    @Test
    public void handles() {
        String[] u = {"media/external/images/media/5", "media/external/video/media/6", "other/video/1"};
        String want = "110100010";
        for (int i = 0; i < 9; i++)
            assertEquals(i + "", want.charAt(i) == '1', new MediaUriLoader(getApplication(), i / 3 + 1).handles(Uri.parse("content://" + u[i % 3])));
    }

    LoadResult load(int k, int w, int h, Long t) {
        LoadOptions o = new LoadOptions();
        o.values.put(VideoDecoder.FRAME_TIME, t);
        return new MediaUriLoader(getApplication(), k).buildLoadData(Uri.parse("content://media/x/5"), w, h, o);
    }

    // thumbnails only within 512x384 with both sizes known; video also needs FRAME_TIME -1
    @Test
    public void thumbnailRules() {
        int m = Integer.MIN_VALUE;
        for (int k = 2; k <= 3; k++) {
            assertTrue(load(k, 512, 384, -1L).fetcher instanceof ThumbnailFetcher);
            for (int[] s : new int[][]{{513, 1}, {1, 385}, {m, 1}, {1, m}})
                assertNull(load(k, s[0], s[1], -1L));
        }
        assertNull(load(3, 1, 1, null));
        assertNull(load(3, 1, 1, 0L));
    }

    // name/version pairs joined; equal versions collapse in a set
    @Test
    public void libraries() {
        LibraryVersion a = new LibraryVersion("a", "1");
        Set<LibraryVersion> s = new LinkedHashSet<>(asList(a, new LibraryVersion("a", "1"), new LibraryVersion("b", "2")));
        assertEquals("a/1 b/2", new LibraryVersionInfo(s, null).versionSummary);
        assertEquals("LibraryVersion{libraryName=a, version=1}", a.toString());
    }

    // both size sets scaled by density; the seeds
    @Test
    public void sizesAndSeeds() {
        ScaledSizes s = new ScaledSizes(480, 1), t = new ScaledSizes(480, 2);
        assertArrayEquals(new int[]{35, 23, 20, 19, 17, 16, 14}, s.sizes);
        assertArrayEquals(new int[]{23, 17, 16, 14, 13, 11, 10}, t.sizes);
        assertTrue(s.snapToGrid && !t.snapToGrid);
        assertEquals(0L, new SeedThreadLocal(0).get());
        assertTrue(new SeedThreadLocal(1).get() instanceof Random);
    }

    // fade to 0.8 of the alpha while pressed and back; dim background while pressed
    @Test
    public void touch() {
        View v = new View(getApplication());
        v.setAlpha(0.5f);
        v.setOnTouchListener(new FadeOnTouchListener(v));
        v.dispatchTouchEvent(obtain(0, 0, ACTION_DOWN, 0, 0, 0));
        assertEquals(0.4f, v.getAlpha(), 1e-6);
        v.dispatchTouchEvent(obtain(0, 0, ACTION_UP, 0, 0, 0));
        assertEquals(0.5f, v.getAlpha(), 0);
        DimOnTouchListener l = new DimOnTouchListener(v);
        assertFalse(l.onTouch(v, obtain(0, 0, ACTION_DOWN, 0, 0, 0)));
        assertEquals(0x32000000, shadowOf(v).getBackgroundColor());
        l.onTouch(v, obtain(0, 0, ACTION_CANCEL, 0, 0, 0));
        assertEquals(0, shadowOf(v).getBackgroundColor());
    }
}
