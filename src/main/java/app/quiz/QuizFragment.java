/*
 * Runs the letter quiz screen and also hosts two groups of static helpers. onCreateView puts the
 * quiz tiles into the static BoardLayout lists and the results views into a ViewSet. It then
 * builds a QuizPanel from the fragment arguments and asks it to load rounds. Taps flow through
 * answer, restart and openOffer, which read the panel's current Round and move it on with
 * loadNextRound. The parcel helpers write tagged fields: a header, then the data, with the size
 * patched in once the data are written.
 */
package app.quiz;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectionModel;
import app.board.BoardLayout;
import app.model.LetterRange;
import app.model.Option;
import app.remoteconfig.MozhiRemoteConfig;
import app.round.Round;
import app.state.RoundState;
import app.ui.UnlockPrompt;
import app.widget.ImageTile;
import app.widget.ViewSet;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The letter quiz screen. Its statics also make the remote config ready and write safe-parcel
 * records.
 */
public final class QuizFragment extends Fragment {

    // ── remote config start-up ───────────────────────────────────────────────

    /**
     * Makes the remote config of the app ready (MozhiRemoteConfig.getInstance()); calling it
     * again for the same app keeps the one there is.
     */
    public static void setUp(Context context) {
        // Any context works, because initialize keeps only its application context.
        MozhiRemoteConfig.initialize(context);
    }

    // ── quiz screen ──────────────────────────────────────────────────────────

    public QuizPanel panel;
    // The question row (container) and the grid of tiles (content).
    public BoardLayout board;
    public ViewSet views;
    public View rootView;

    public ViewSet getViews() {
        return views;
    }

    /**
     * Builds the board and the results part, then starts the quiz over the category and letters
     * of the arguments (a missing range, end 0, takes the whole category).
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_quiz, container, false);

        board = new BoardLayout();
        board.container = rootView.findViewById(R.id.quiz_question);
        board.content = rootView.findViewById(R.id.quiz_tiles);
        // progressBar and tiles are static, so they are shared by every BoardLayout, and a new
        // view replaces what an earlier view stored there.
        BoardLayout.progressBar = rootView.findViewById(R.id.quiz_progress);
        // A fresh list on each call keeps tiles from earlier views from piling up. List index must
        // equal tile position, because answer looks the tile up by position.
        BoardLayout.tiles = new ArrayList<>();
        int[] tileIds = {R.id.quiz_tile_1, R.id.quiz_tile_2,
                R.id.quiz_tile_3, R.id.quiz_tile_4};
        for (int i = 0; i < tileIds.length; i++) {
            ImageTile tile = rootView.findViewById(tileIds[i]);
            // Copied to a final local so each click lambda keeps its own position: a tap on the
            // third tile calls answer(2).
            final int position = i;
            tile.setOnClickListener(v -> answer(position));
            BoardLayout.tiles.add(tile);
        }

        views = new ViewSet();
        views.board = new BoardLayout();
        RecyclerView resultList = rootView.findViewById(R.id.quiz_result_list);
        SelectionModel model = new SelectionModel();
        resultList.setAdapter(model);
        views.board.container = resultList;
        // The results board keeps the list view as container and its adapter as content; openOffer
        // casts content back to SelectionModel.
        views.board.content = model;
        views.scoreText = rootView.findViewById(R.id.quiz_score);
        views.hintBar = rootView.findViewById(R.id.quiz_hint);
        views.nextButton = rootView.findViewById(R.id.quiz_next);
        views.replayButton = rootView.findViewById(R.id.quiz_replay);
        views.retryButton = rootView.findViewById(R.id.quiz_retry);
        views.resultLayout = rootView.findViewById(R.id.quiz_results);
        views.hintBar.setOnClickListener(v -> openOffer());
        views.nextButton.setOnClickListener(v -> {
            // firstRun becomes true only here and goes back to false in restart.
            views.firstRun = true;
            panel.onNext(panel.selected, null);
        });
        // Both casts read panel.round at tap time, so they see the Round that is current when the
        // button is tapped.
        views.replayButton.setOnClickListener(v -> restart(((Round) panel.round).all));
        views.retryButton.setOnClickListener(v -> restart(((Round) panel.round).getUnanswered()));

        // The arguments must be set, since a null Bundle fails on the next line. getLong gives 0
        // for a missing key, so a missing end_letter leads to a null range.
        Bundle args = getArguments();
        long start = args.getLong("start_letter");
        long end = args.getLong("end_letter");
        panel = new QuizPanel();
        panel.activity = getActivity();
        panel.session = getActivity().getApplication();
        panel.host = this;
        // Example: start 3 and end 10 give LetterRange(3, 10). An end of 0 or below gives null,
        // meaning the whole category.
        panel.settings = end > 0 ? new LetterRange(start, end) : null;
        panel.selected = args.getString("category");
        panel.quizHandler = new Handler(Looper.getMainLooper());
        // A purchase reloads the quiz with the letters it unlocked.
        ((MPAppSession) panel.session).getBillingClient().addListener(panel);
        // Called only after every panel field above is set.
        panel.loadRounds();
        return rootView;
    }

    /**
     * A tap on tile position: the asked letter's tile plays it and goes on to the next round; it
     * leaves the quiz's remaining letters only when no wrong tile was tapped first. A wrong tile
     * dims and keeps the letter in remaining. A tile counts once per round.
     */
    public void answer(int position) {
        Round round = (Round) panel.round;
        RoundState state = round.current;
        @SuppressWarnings("unchecked")
        HashSet<Integer> picked = (HashSet<Integer>) panel.store;
        // add returns false for a position already in the store, so a second tap on the same tile
        // does nothing.
        if (!picked.add(position)) return;
        if (position == state.correctIndex) {
            // answered holds this round's wrong picks, and empty means the right tile came first.
            // Only then does the letter leave remaining. Picking tile 1 wrong and then tile 2
            // right keeps the letter for a retry.
            if (round.answered.isEmpty()) round.remaining.remove(state.question.option);
            QuizPanel.confirmPick(panel, state.question);
            panel.loadNextRound();
        } else {
            // Recording the wrong position is what keeps the letter in remaining when the right
            // tile is tapped later.
            round.answered.add(position);
            BoardLayout.tiles.get(position).setAlpha(0.4f);
        }
    }

    /** Runs the given letters again (retry: those missed; replay: the whole range). */
    public void restart(ArrayList<Option> letters) {
        // The results part is hidden before the new run starts.
        views.firstRun = false;
        views.resultLayout.setVisibility(View.GONE);
        ((Round) panel.round).setOptions(new ArrayList<>(letters));
        // setOptions has just put the index back to -1 before this call.
        panel.loadNextRound();
    }

    /** Opens the unlock offer for the first letter of the range left out as locked. */
    public void openOffer() {
        SelectionModel model = (SelectionModel) views.board.content;
        String letter = null;
        // Scans items in order and stops at the first index missing from correct. When every index
        // is in correct, letter stays null and show gets null.
        for (int i = 0; i < model.items.size(); i++) {
            if (!model.correct.contains(i)) {
                letter = model.items.get(i).value;
                break;
            }
        }
        new UnlockPrompt(getActivity(), panel).show(panel.selected, letter);
    }

    // ── safe-parcel writer ───────────────────────────────────────────────────

    // Tagged layout read by SafeParcelReader: each field starts with a header int whose
    // low 16 bits are the field id and high 16 bits the byte size; a size of 0xffff or more (or
    // one not known yet) is written as 0xffff0000 | id followed by the size as its own int. An
    // object is a field with id 20293 whose data are its fields. Null values are not written.

    /**
     * Starts a field of unknown size (an object with id 20293, or any variable-length value):
     * writes the long header with a zero size and returns the position where the data begin.
     */
    public static int beginObjectHeader(Parcel parcel, int id) {
        // Long form with a placeholder size of 0. finishObjectHeader overwrites that int, which
        // sits 4 bytes before the returned position.
        parcel.writeInt(0xffff0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the header of a field of known size; the caller writes the value after it. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        // Sizes up to 0xfffe fit in the high 16 bits: id 2 with size 4 gives 0x00040002. A size of
        // 0x10000 instead writes 0xffff0002 and then 65536.
        if (size >= 0xffff) {
            parcel.writeInt(0xffff0000 | id);
            parcel.writeInt(size);
        } else {
            // The id must fit in 16 bits, or it spills into the size bits.
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Closes a field begun by beginObjectHeader: stores its data size in front of its data. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        // Example: with start 108 and the data ending at 120, the int at 104 becomes 12 and the
        // position returns to 120 for the next field.
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        // A null value writes nothing, not even a header, so the reader sees the field as absent.
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(value);
        finishObjectHeader(parcel, start);
    }

    /** Writes the value's own writeToParcel data as the field (a Bundle reads back as a Bundle). */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        // flags pass straight through to the value's writeToParcel.
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    /** Writes the array as Parcel.createTypedArray reads it: the length, then each item. */
    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        // Only a null array is skipped here; null items inside it are left to
        // Parcel.writeTypedArray.
        parcel.writeTypedArray(value, flags);
        finishObjectHeader(parcel, start);
    }
}
