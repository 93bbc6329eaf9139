/*
 * Robolectric tests of the lessons menu grid. A LessonsMenuActivity is built and set up, and the
 * children of its fragment's RecyclerView are checked for view type, image, alpha and lock icon.
 * The helpers c, type and tile read that live grid, so start has to run first in each test. The
 * tests also tap tiles and the preview row to check which activity starts with which extras and
 * which analytics events are logged. Other checks cover the adapter's isLetterUnlocked rule after
 * a product is marked bought, and the span lookup and spacing decoration offsets.
 */
package app.letters;

import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.model.Category;
import app.model.Entry;
import app.ui.GridSpanLookup;
import app.ui.HostScreen;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.activities.letterquiz.LetterQuizActivity;
import com.lorvoro.mozhi101.draw.DrawActivity;
import com.lorvoro.mozhi101.lessonsmenu.LessonsMenuActivity;
import com.lorvoro.mozhi101.shared.MPAppSession;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LessonsGridTest {
    Application app = RuntimeEnvironment.getApplication();
    LessonsMenuActivity a;
    RecyclerView rv;

    void start() {
        // setup drives the activity through create, start and resume, so the fragment's
        // RecyclerView has laid-out children when the helpers read them.
        a = Robolectric.buildActivity(LessonsMenuActivity.class).setup().get();
        rv = a.lessonsFragment.recyclerView;
    }

    View c(int i) {
        return rv.getChildAt(i);
    }

    int type(int i) {
        // Returns the view type of the i-th laid-out child; going by the assertions below, 3 is a
        // category title, 1 a letter tile and 4 the preview row.
        return RecyclerView.getChildViewHolder(c(i)).itemViewType;
    }

    /**
     * Asserts that a tile shows a bitmap, has exactly the given alpha (delta 0) and has its lock
     * icon at the given visibility. 1f with GONE is an open tile, and 0.5f with VISIBLE a locked
     * one.
     */
    void tile(int i, float alpha, int lock) {
        ImageView im = c(i).findViewById(R.id.letter_image);
        assertTrue(im.getDrawable() instanceof BitmapDrawable);
        assertEquals(alpha, im.getAlpha(), 0);
        assertEquals(lock, c(i).findViewById(R.id.lock_icon).getVisibility());
    }

    // Titles, tiles (free ones unlocked, the rest locked), preview rows; the three taps and their events.
    @Test
    public void lessonsGrid() {
        start();
        // The analytics client keeps event names in a list, and clearing it after start drops what
        // setup logged, so the last assertion sees only the three taps.
        List<String> ev = FirebaseAnalytics.getInstance(app).client.events;
        ev.clear();
        // Child 0 is the Vowels title, 1 to 13 are its tiles, 14 is its preview row and 15 is the
        // next title.
        assertEquals(3, type(0));
        assertEquals("Vowels", ((TextView) c(0).findViewById(R.id.title_text)).getText().toString());
        assertEquals(1, type(1));
        assertEquals(1, type(13));
        assertEquals(4, type(14));
        assertEquals(3, type(15));
        // With nothing bought, tiles 1 and 2 are open and tiles 3 and 13 are locked.
        tile(1, 1f, GONE);
        tile(2, 1f, GONE);
        tile(3, 0.5f, VISIBLE);
        tile(13, 0.5f, VISIBLE);
        View p = c(14);
        assertTrue(((ImageView) p.findViewById(R.id.fourth_image)).getDrawable() instanceof BitmapDrawable);
        assertEquals(GONE, p.findViewById(R.id.preview_lock).getVisibility());

        ShadowActivity sa = shadowOf(a);
        // An open tile starts DrawActivity with the category and the tile's letter passed as a
        // string.
        c(2).performClick();
        Intent i = sa.getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("Vowels", i.getStringExtra("category"));
        assertEquals("2", i.getStringExtra("letter"));
        // The preview row starts LetterQuizActivity over letters 1 to 13, passed as long extras,
        // which is the same range as the tiles above it.
        p.performClick();
        i = sa.getNextStartedActivity();
        assertEquals(LetterQuizActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("Vowels", i.getStringExtra("category"));
        assertEquals(1L, i.getLongExtra("start_letter", 0));
        assertEquals(13L, i.getLongExtra("end_letter", 0));
        assertNull(ShadowDialog.getLatestDialog());
        // A locked tile starts nothing and shows a dialog instead; its tap logs the second
        // "letter" event.
        c(3).performClick();
        assertNull(sa.getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("letter", "a_le_qz", "letter"), ev.subList(0, 3));
    }

    // isLetterUnlocked: a bought product unlocks its groups only; category flag; free entry; nothing bought.
    @Test
    public void letterUnlock() {
        ((MPAppSession) app).getBillingClient().client.markBought("hindi.consonants");
        // Idling the main looper runs any work queued by markBought before start builds the
        // activity, so the grid reads the bought product.
        shadowOf(getMainLooper()).idle();
        start();
        // With the consonants product bought, tiles 3 and 18 open while tile 56 stays locked.
        tile(3, 1f, GONE);
        tile(18, 1f, GONE);
        tile(56, 0.5f, VISIBLE);
        TileAdapter ad = a.lessonsFragment.adapter;
        Category k = new Category();
        Entry e = new Entry();
        k.id = "Vowels";
        // Vowels is open here while Numbers and an unknown id are not.
        assertTrue(ad.isLetterUnlocked(k, e));
        k.id = "Numbers";
        assertFalse(ad.isLetterUnlocked(k, e));
        k.id = "none";
        assertFalse(ad.isLetterUnlocked(k, e));
        // The category's unlocked flag opens the letter on its own, and so does the entry's
        // freeSample flag.
        k.unlocked = true;
        assertTrue(ad.isLetterUnlocked(k, e));
        k.unlocked = false;
        e.freeSample = true;
        assertTrue(ad.isLetterUnlocked(k, e));
        e.freeSample = false;
        k.id = "Vowels";
        // With an empty completedLetters set, Vowels is locked again, and a null set is treated
        // like an empty one instead of throwing.
        ad.completedLetters = Set.of();
        assertFalse(ad.isLetterUnlocked(k, e));
        ad.completedLetters = null;
        assertFalse(ad.isLetterUnlocked(k, e));
    }

    // Titles and preview rows span the 4 columns, tiles one; offsets: titles 0, tiles 4dp, preview top padding 20dp / 13 after a title / 0 first.
    @Test
    public void spanAndOffsets() {
        start();
        HostScreen f = a.lessonsFragment;
        // The lookup uses 4 columns: titles and the preview row take the full width, and tiles
        // take one column each.
        GridSpanLookup g = new GridSpanLookup(f, 4);
        assertEquals(4, g.getSpanSize(0));
        assertEquals(1, g.getSpanSize(1));
        assertEquals(4, g.getSpanSize(14));
        // The preview row in its usual place, after tiles, gets 20 px of top padding.
        assertEquals(20, c(14).getPaddingTop());
        SpacingDecoration s = new SpacingDecoration(a);
        Rect r = new Rect(1, 1, 1, 1);
        // Starting from a non-empty Rect shows that getItemOffsets overwrites all four sides: a
        // title gets zero and a tile gets 4 on every side.
        s.getItemOffsets(r, c(0), rv);
        assertEquals(new Rect(), r);
        s.getItemOffsets(r, c(1), rv);
        assertEquals(new Rect(4, 4, 4, 4), r);

        ArrayList it = f.adapter.items;
        Object pv = it.get(14);
        // Replacing the items with preview, title, preview, tile, preview covers the three padding
        // cases: first in the list, right after a title and after a tile.
        f.adapter.items = new ArrayList<>(List.of(pv, it.get(0), pv, it.get(1), pv));
        // The change notice plus a measure pass rebind the children to the new items before they
        // are read.
        f.adapter.observable.notifyChanged();
        rv.measure(0, 0);
        assertEquals(4, type(2));
        assertEquals(0, c(0).getPaddingTop());
        assertEquals(13, c(2).getPaddingTop());
        assertEquals(20, c(4).getPaddingTop());
    }
}
