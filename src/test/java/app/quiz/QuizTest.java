/*
 * Drives LetterQuizActivity under Robolectric, starting it with a category and letter range in the
 * intent. Each test reads the asked option and correct tile index from the fragment's Round, taps
 * tiles, and checks the progress bar, score text, result marks, shown buttons and distractor
 * choices. Purchase state is set by adding a token to the app session's billing client before the
 * activity is built. Analytics are observed through the event and parameter lists of the client
 * behind FirebaseAnalytics.
 */
package app.quiz;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.round.Round;

import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.activities.letterquiz.LetterQuizActivity;
import com.lorvoro.mozhi101.shared.MPAppSession;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Tile ids in display order, so T[correctIndex] is the correct tile.
     */
    static final int[] T = {R.id.quiz_tile_1, R.id.quiz_tile_2, R.id.quiz_tile_3, R.id.quiz_tile_4};
    Application app = RuntimeEnvironment.getApplication();
    /**
     * events and eventParams are parallel lists: the index of an event name gives its parameter
     * bundle.
     */
    MeasurementClient fa = FirebaseAnalytics.getInstance(app).client;
    LetterQuizActivity a;
    QuizPanel p;

    @Before
    public void setUp() {
        // Gives every MediaPlayer data source a 100 ms length and no preparation delay, so the
        // quiz's sounds can be set up under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The client comes from getInstance and outlives a test, so its lists are cleared for
        // indexOf to find only this test's events.
        fa.events.clear();
        fa.eventParams.clear();
    }

    void start(String c, long s, long e, boolean bought) {
        // Tokens are only ever added here, so a later start in the same test stays bought until
        // the list is cleared, as distractorRules does.
        if (bought) ((MPAppSession) app).getBillingClient().purchaseTokens.add("hindi.alphanum.v2");
        Intent i = new Intent(app, LetterQuizActivity.class).putExtra("category", c)
                .putExtra("start_letter", s).putExtra("end_letter", e);
        a = Robolectric.buildActivity(LetterQuizActivity.class, i).setup().get();
        p = a.quizFragment.panel;
    }

    View v(int id) { return a.findViewById(id); }

    String text(int id) { return ((TextView) v(id)).getText().toString(); }

    boolean shown(int id) { return v(id).getVisibility() == View.VISIBLE; }

    /**
     * Label of the current question's option, such as "Vowels 3".
     */
    String asked() { return ((Round) p.round).current.question.option.label(); }

    /**
     * Strips every non-digit, so "Vowels 3" gives 3.
     */
    static int num(String label) { return Integer.parseInt(label.replaceAll("\\D", "")); }

    // Labels on the shown tiles.
    List<String> tiles() {
        List<String> l = new ArrayList<>();
        // Only VISIBLE tiles count; an INVISIBLE fourth tile is left out of the list.
        for (int id : T) if (shown(id)) l.add(v(id).getContentDescription().toString());
        return l;
    }

    // After the 500 ms step, taps the right tile, first a wrong one when miss.
    void answer(boolean miss) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Read after idling, so the index belongs to the question now on screen.
        int c = ((Round) p.round).current.correctIndex;
        // Picks the next shown tile, wrapping, so the miss is always a visible wrong tile: with 4
        // tiles and c = 3 it taps T[0].
        if (miss) v(T[(c + 1) % tiles().size()]).performClick();
        v(T[c]).performClick();
    }

    // Result row marks in range order.
    List<String> marks() {
        // Runs pending main-looper work so the result list has been filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup g = (ViewGroup) v(R.id.quiz_result_list);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++)
            l.add(((TextView) g.getChildAt(i).findViewById(R.id.result_mark)).getText().toString());
        return l;
    }

    // Vowels 1-8 shows four tiles with the asked letter and the progress; all right scores 100.
    @Test
    public void quizOverVowelsAllRight() {
        start("Vowels", 1, 8, true);
        assertEquals(4, tiles().size());
        assertTrue(tiles().contains(asked()));
        ProgressBar pb = (ProgressBar) v(R.id.quiz_progress);
        assertEquals(0, pb.getProgress());
        answer(false);
        // One answer out of eight is 12.5 percent, and the bar shows 13.
        assertEquals(13, pb.getProgress());
        for (int i = 1; i < 8; i++) answer(false);
        assertEquals("Score: 100 out of 100", text(R.id.quiz_score));
        assertTrue(shown(R.id.quiz_results) && shown(R.id.quiz_next));
        assertFalse(shown(R.id.quiz_retry) || shown(R.id.quiz_replay) || shown(R.id.quiz_hint));
        assertEquals(asList("Right", "Right", "Right", "Right", "Right", "Right", "Right", "Right"), marks());
        // The result event's index picks its parameters, which carry the score as a string.
        int e = fa.events.indexOf("m_le_qz_re");
        assertEquals("100", fa.eventParams.get(e).getString("a_le_qz_sc"));
    }

    // Missing two of eight scores 75 and marks them; retry asks just those two, then offers replay.
    @Test
    public void twoMissedScore75AndRetry() {
        start("Vowels", 1, 8, true);
        // Misses the third and sixth questions, so 6 of 8 are right, giving 75.
        for (int i = 0; i < 8; i++) answer(i == 2 || i == 5);
        assertEquals("Score: 75 out of 100", text(R.id.quiz_score));
        assertEquals(asList("Right", "Right", "Missed", "Right", "Right", "Missed", "Right", "Right"), marks());
        assertTrue(shown(R.id.quiz_retry));
        assertFalse(shown(R.id.quiz_replay));
        v(R.id.quiz_retry).performClick();
        List<String> l = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            l.add(asked());
            answer(false);
        }
        // The retry asks only the missed letters, in range order.
        assertEquals(asList("Vowels 3", "Vowels 6"), l);
        assertTrue(shown(R.id.quiz_results) && shown(R.id.quiz_replay));
        // The retry is scored over its own two questions only.
        assertEquals("Score: 100 out of 100", text(R.id.quiz_score));
    }

    // Distractors: never a look-alike of the asked letter; Numbers only from the asked one's band and
    // never itself; a pool under three shows what there is (locked letters: hint bar).
    @Test
    public void distractorRules() {
        start("Consonants", 1, 12, true);
        for (int i = 0; i < 12; i++) {
            int n = num(asked());
            // No distractor may share the asked letter's grp group; for example, asked 7 is in
            // group 2, so 6, 8 and 9 never appear with it.
            for (String s : tiles()) if (!s.equals(asked())) assertNotEquals(s, grp(n), grp(num(s)));
            answer(false);
        }
        // Range 15 to 35 gives 21 questions. Each band inside it, 15–19, 20–30 and 31–35, holds at
        // least four numbers, so four tiles are always shown.
        start("Numbers", 15, 35, true);
        for (int i = 0; i < 21; i++) {
            int n = num(asked());
            List<String> t = tiles();
            assertEquals(4, t.size());
            assertEquals(1, t.stream().filter(asked()::equals).count());
            for (String s : t) assertEquals(s, band(n), band(num(s)));
            answer(false);
        }
        ((MPAppSession) app).getBillingClient().purchaseTokens.clear();
        // Unbought, only 1 and 2 are asked. 3 and 4 are locked but still used as distractors,
        // leaving three tiles, with the fourth hidden as INVISIBLE rather than GONE.
        start("Vowels", 1, 4, false);
        for (String x : asList("Vowels 1", "Vowels 2")) {
            assertEquals(x, asked());
            assertEquals(asList(x, "Vowels 3", "Vowels 4"), sorted(tiles()));
            assertEquals(View.INVISIBLE, v(T[3]).getVisibility());
            answer(false);
        }
        assertEquals("Score: 100 out of 100", text(R.id.quiz_score));
        // Locked letters get a Locked mark and stay out of the score.
        assertEquals(asList("Right", "Right", "Locked", "Locked"), marks());
        assertTrue(shown(R.id.quiz_hint));
    }

    /**
     * Groups 1–4, multiples of 5, 6–9, and the other numbers from 11 up.
     */
    static int grp(int n) { return n < 5 ? 0 : n % 5 == 0 ? 1 : n < 10 ? 2 : 3; }

    /**
     * Bands below 20, 20 to 30, and above 30.
     */
    static int band(int n) { return n < 20 ? 0 : n <= 30 ? 1 : 2; }

    /**
     * Sorts in place in natural order and returns the same list.
     */
    static List<String> sorted(List<String> l) { l.sort(null); return l; }
}
