/*
 * Exercises the lessons menu's locked tiles and the unlock prompt. A tap on a locked tile shows a
 * dialog whose PaywallView first shows a loading state and then the offer, once the billing
 * client's price arrives on the main looper. The billing fake (Progress and its client) supplies
 * the price and can mark the full-access item bought, which removes the locks. The remote-config
 * caches are written directly to steer the offer text and picker. Analytics event names are read
 * from the client's events list.
 */
package app.ui;

import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.configstore.ConfigCache;
import app.configstore.ConfigSnapshot;
import app.remoteconfig.MozhiRemoteConfig;
import app.round.Round;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.activities.letterquiz.LetterQuizActivity;
import com.lorvoro.mozhi101.draw.DrawActivity;
import com.lorvoro.mozhi101.lessonsmenu.LessonsMenuActivity;
import com.lorvoro.mozhi101.shared.MPAppSession;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import store.Progress;

@RunWith(RobolectricTestRunner.class)
public class UnlockOfferTest {
    MPAppSession app = (MPAppSession) RuntimeEnvironment.getApplication();
    /**
     * The same list for every test, cleared in setUp and again where a test counts events exactly.
     */
    List<String> ev = FirebaseAnalytics.getInstance(app).client.events;
    LessonsMenuActivity act;
    RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        ev.clear();
        // Set in the defaults cache before the activity is built, so it is in place when the menu
        // and paywall read it.
        put(MozhiRemoteConfig.getInstance().defaultsCache, "a_iap_pack_img", "true");
        act = Robolectric.buildActivity(LessonsMenuActivity.class).setup().get();
        rv = act.lessonsFragment.recyclerView;
    }

    static void put(ConfigCache c, String k, String v) throws Exception {
        // Each call stores a snapshot holding only this one key, with fetch time 1.
        c.put(new ConfigSnapshot(new JSONObject().put(k, v), 1));
    }

    int lock(int i) {
        // The index is a RecyclerView child index, so it matches an adapter position only while
        // the items up to it are laid out.
        return rv.getChildAt(i).findViewById(R.id.lock_icon).getVisibility();
    }

    // A locked Consonants tile opens the paywall, waiting then the offer; Buy ends unpaid.
    @Test
    public void lockedTileOffersAndBuyEndsUnpaid() {
        Progress p = app.getBillingClient();
        p.client.price = "$1.23";
        assertEquals(VISIBLE, lock(18));
        rv.getChildAt(18).performClick();
        UnlockPrompt up = act.lessonsFragment.unlockPrompt;
        PaywallView pv = up.paywallView;
        assertTrue(up.dialog.isShowing());
        // Before the looper runs, the price has not arrived, so the loading text shows and the buy
        // button is hidden.
        assertEquals("Loading the offer…", pv.messageText.getText().toString());
        assertEquals(GONE, pv.buyButton.getVisibility());
        assertTrue(ev.contains("m_ia_ld"));
        // Delivers the price, which swaps the loading state for the offer, the 16-item grid and
        // the iask_4 event.
        shadowOf(getMainLooper()).idle();
        assertEquals("Get full access to all letters, numbers, quizzes, and more for just $1.23!",
                pv.messageText.getText().toString());
        assertEquals(VISIBLE, pv.buyButton.getVisibility());
        assertEquals(GONE, pv.progressView.getVisibility());
        assertEquals(16, pv.gridView.getAdapter().getCount());
        assertTrue(ev.contains("iask_4"));
        // The purchase flow ends without a purchase, so nothing is owned and tile 18 stays locked.
        pv.buyButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(p.getPurchasedItems().isEmpty());
        assertEquals(VISIBLE, lock(18));
    }

    // A test purchase of hindi.alphanum.v2 unlocks Consonants tiles and the quiz's full range.
    @Test
    public void purchaseUnlocksConsonantsAndFullQuiz() {
        app.getBillingClient().client.markBought("hindi.alphanum.v2");
        // Lets the purchase update reach the menu before the lock is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(GONE, lock(18));
        rv.getChildAt(18).performClick();
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), i.getComponent().getClassName());
        // A Consonants tile opens drawing for its letter, passed as the string "3".
        assertEquals("3", i.getStringExtra("letter"));
        // Tile 52 starts the quiz with end_letter 36, and the quiz round built from that intent
        // holds all 36 items.
        rv.getChildAt(52).performClick();
        i = shadowOf(act).getNextStartedActivity();
        assertEquals(36, i.getLongExtra("end_letter", 0));
        LetterQuizActivity q = Robolectric.buildActivity(LetterQuizActivity.class, i).setup().get();
        assertEquals(36, ((Round) q.quizFragment.panel.round).all.size());
    }

    // The offer sentence picked by a_ia_msg_var: a, b, c, anything else.
    @Test
    public void offerTextByMessageVariant() throws Exception {
        // Built directly with a null second argument, apart from any tile tap.
        UnlockPrompt up = new UnlockPrompt(act, null);
        up.show("Consonants", "3");
        PaywallView pv = up.paywallView;
        String[][] cases = {
            {"a", "Get lifetime access to all letters, numbers, quizzes, and more for just ₹9!"},
            {"b", "Unlock all letters, numbers, quizzes, and more for just a one-time payment of ₹9!"},
            {"c", "Get full access to all letters, numbers, quizzes, and more for just ₹9 one-time!"},
            {"z", "Get full access to all letters, numbers, quizzes, and more for just ₹9!"}};
        for (String[] c : cases) {
            // Each case replaces the active snapshot before showOffer, so only that case's variant
            // is present. An unknown value such as "z" gets the plain sentence.
            put(MozhiRemoteConfig.getInstance().activeCache, "a_ia_msg_var", c[0]);
            pv.showOffer("hindi.alphanum.v2", "₹9", "Consonants", null);
            assertEquals(c[1], pv.messageText.getText().toString());
        }
    }

    // updateGrid: null key hides silently; no picker hides with m_ia_pi_0; picker shows, same key keeps adapter.
    @Test
    public void updateGridBranches() {
        UnlockPrompt up = new UnlockPrompt(act, null);
        up.show("Consonants", "3");
        PaywallView pv = up.paywallView;
        ev.clear();
        // A null key hides the grid without logging anything.
        pv.updateGrid(null);
        assertEquals(GONE, pv.gridView.getVisibility());
        assertTrue(ev.isEmpty());
        pv.hasPicker = false;
        // Without a picker the grid hides and m_ia_pi_0 is logged.
        pv.updateGrid("Consonants");
        assertEquals(GONE, pv.gridView.getVisibility());
        assertEquals("m_ia_pi_0", ev.get(0));
        pv.hasPicker = true;
        pv.updateGrid("Consonants");
        assertEquals(VISIBLE, pv.gridView.getVisibility());
        Object ad = pv.gridView.getAdapter();
        assertEquals(16, pv.gridView.getAdapter().getCount());
        // The same key keeps the existing adapter instance but still logs m_ia_pi_1 a second time.
        pv.updateGrid("Consonants");
        assertSame(ad, pv.gridView.getAdapter());
        assertEquals(List.of("m_ia_pi_0", "m_ia_pi_1", "m_ia_pi_1"), ev);
    }
}
