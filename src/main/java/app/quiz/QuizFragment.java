package app.quiz;

import android.content.Context;

import androidx.fragment.app.n_2;

/**
 * The letter quiz screen.
 */
public final class QuizFragment extends n_2 {

    // ── remote config start-up ───────────────────────────────────────────────

    /**
     * Makes the remote config of the app ready (MozhiRemoteConfig.getInstance()); calling it
     * again for the same app keeps the one there is.
     */
    public static void setUp(Context context) {
        app.remoteconfig.MozhiRemoteConfig.initialize(context);
    }

    // ── quiz screen ──────────────────────────────────────────────────────────

    public QuizPanel panel;
    // The question row (container) and the grid of tiles (content).
    public app.board.BoardLayout board;
    public app.widget.ViewSet views;
    public android.view.View rootView;

    public app.widget.ViewSet getViews() {
        return views;
    }

    /**
     * Builds the board and the results part, then starts the quiz over the category and letters
     * of the arguments (a missing range, end 0, takes the whole category).
     */
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        rootView = inflater.inflate(com.lorvoro.mozhi101.R.layout.fragment_quiz, container, false);

        board = new app.board.BoardLayout();
        board.container = rootView.findViewById(com.lorvoro.mozhi101.R.id.quiz_question);
        board.content = rootView.findViewById(com.lorvoro.mozhi101.R.id.quiz_tiles);
        app.board.BoardLayout.progressBar = rootView.findViewById(com.lorvoro.mozhi101.R.id.quiz_progress);
        app.board.BoardLayout.tiles = new java.util.ArrayList<>();
        int[] tileIds = {com.lorvoro.mozhi101.R.id.quiz_tile_1, com.lorvoro.mozhi101.R.id.quiz_tile_2,
                com.lorvoro.mozhi101.R.id.quiz_tile_3, com.lorvoro.mozhi101.R.id.quiz_tile_4};
        for (int i = 0; i < tileIds.length; i++) {
            app.widget.ImageTile tile = rootView.findViewById(tileIds[i]);
            final int position = i;
            tile.setOnClickListener(v -> answer(position));
            app.board.BoardLayout.tiles.add(tile);
        }

        views = new app.widget.ViewSet();
        views.board = new app.board.BoardLayout();
        androidx.recyclerview.widget.RecyclerView resultList = rootView.findViewById(com.lorvoro.mozhi101.R.id.quiz_result_list);
        app.adapter.SelectionModel model = new app.adapter.SelectionModel();
        resultList.setAdapter(model);
        views.board.container = resultList;
        views.board.content = model;
        views.scoreText = rootView.findViewById(com.lorvoro.mozhi101.R.id.quiz_score);
        views.hintBar = rootView.findViewById(com.lorvoro.mozhi101.R.id.quiz_hint);
        views.nextButton = rootView.findViewById(com.lorvoro.mozhi101.R.id.quiz_next);
        views.replayButton = rootView.findViewById(com.lorvoro.mozhi101.R.id.quiz_replay);
        views.retryButton = rootView.findViewById(com.lorvoro.mozhi101.R.id.quiz_retry);
        views.resultLayout = rootView.findViewById(com.lorvoro.mozhi101.R.id.quiz_results);
        views.hintBar.setOnClickListener(v -> openOffer());
        views.nextButton.setOnClickListener(v -> {
            views.firstRun = true;
            panel.onNext(panel.selected, null);
        });
        views.replayButton.setOnClickListener(v -> restart(((app.round.Round) panel.round).all));
        views.retryButton.setOnClickListener(v -> restart(((app.round.Round) panel.round).getUnanswered()));

        android.os.Bundle args = getArguments();
        long start = args.getLong("start_letter");
        long end = args.getLong("end_letter");
        panel = new QuizPanel();
        panel.activity = k();
        panel.session = k().getApplication();
        panel.host = this;
        panel.settings = end > 0 ? new app.model.LetterRange(start, end) : null;
        panel.selected = args.getString("category");
        panel.quizHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A purchase reloads the quiz with the letters it unlocked.
        ((com.lorvoro.mozhi101.shared.MPAppSession) panel.session).getBillingClient().addListener(panel);
        panel.loadRounds();
        return rootView;
    }

    /**
     * A tap on tile position: the asked letter's tile plays it and goes on to the next round; it
     * leaves the quiz's remaining letters only when no wrong tile was tapped first. A wrong tile
     * dims and keeps the letter in remaining. A tile counts once per round.
     */
    public void answer(int position) {
        app.round.Round round = (app.round.Round) panel.round;
        app.state.RoundState state = round.current;
        @SuppressWarnings("unchecked")
        java.util.HashSet<Integer> picked = (java.util.HashSet<Integer>) panel.store;
        if (!picked.add(position)) return;
        if (position == state.correctIndex) {
            if (round.answered.isEmpty()) round.remaining.remove(state.question.option);
            QuizPanel.confirmPick(panel, state.question);
            panel.loadNextRound();
        } else {
            round.answered.add(position);
            app.board.BoardLayout.tiles.get(position).setAlpha(0.4f);
        }
    }

    /** Runs the given letters again (retry: those missed; replay: the whole range). */
    public void restart(java.util.ArrayList<app.model.Option> letters) {
        views.firstRun = false;
        views.resultLayout.setVisibility(android.view.View.GONE);
        ((app.round.Round) panel.round).setOptions(new java.util.ArrayList<>(letters));
        panel.loadNextRound();
    }

    /** Opens the unlock offer for the first letter of the range left out as locked. */
    public void openOffer() {
        app.adapter.SelectionModel model = (app.adapter.SelectionModel) views.board.content;
        String letter = null;
        for (int i = 0; i < model.items.size(); i++) {
            if (!model.correct.contains(i)) {
                letter = model.items.get(i).value;
                break;
            }
        }
        new app.ui.UnlockPrompt(k(), panel).show(panel.selected, letter);
    }

    // ── safe-parcel writer ───────────────────────────────────────────────────

    // Tagged layout read by androidx.fragment.app.x_2: each field starts with a header int whose
    // low 16 bits are the field id and high 16 bits the byte size; a size of 0xffff or more (or
    // one not known yet) is written as 0xffff0000 | id followed by the size as its own int. An
    // object is a field with id 20293 whose data are its fields. Null values are not written.

    /**
     * Starts a field of unknown size (an object with id 20293, or any variable-length value):
     * writes the long header with a zero size and returns the position where the data begin.
     */
    public static int beginObjectHeader(android.os.Parcel parcel, int id) {
        parcel.writeInt(0xffff0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the header of a field of known size; the caller writes the value after it. */
    public static void writeHeader(android.os.Parcel parcel, int id, int size) {
        if (size >= 0xffff) {
            parcel.writeInt(0xffff0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Closes a field begun by beginObjectHeader: stores its data size in front of its data. */
    public static void finishObjectHeader(android.os.Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeString(android.os.Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeBinder(android.os.Parcel parcel, int id, android.os.IBinder value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(value);
        finishObjectHeader(parcel, start);
    }

    /** Writes the value's own writeToParcel data as the field (a Bundle reads back as a Bundle). */
    public static void writeParcelable(android.os.Parcel parcel, int id, android.os.Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    public static void writeByteArray(android.os.Parcel parcel, int id, byte[] value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeByteArray(value);
        finishObjectHeader(parcel, start);
    }

    /** Writes the array as Parcel.createTypedArray reads it: the length, then each item. */
    public static <T extends android.os.Parcelable> void writeTypedArray(android.os.Parcel parcel, int id, T[] value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeTypedArray(value, flags);
        finishObjectHeader(parcel, start);
    }
}
