/*
 * Runs a two-option toggle and a picture quiz from one object whose untyped fields change role
 * between the two uses. The constructor reads the saved choice and builds a question line above a
 * row of two option views. selectOption restyles the pair and saves a choice. For a quiz,
 * loadRounds turns the chosen category into a Round of options, and loadNextRound advances it: it
 * builds each question with its distractors filtered by look-alike groups and number ranges, shows
 * the tiles and posts a delayed step on the handler. Once the options run out, loadNextRound shows
 * the score, the result list and the follow-up buttons instead, and onNext and onItemsLoaded start
 * the cycle again through loadRounds.
 */
package app.quiz;

import app.parcel.LevelConfig;
import app.parcel.RefreshRunnable;

import app.board.BoardLayout;

import app.common.ReopenTask;
import app.common.RoundList;

import app.widget.ImageTile;
import app.widget.ViewSet;

import app.media.ImageUtils;
import app.media.SoundPlayer;

import store.Progress;
import app.billing.ResultListener;

import app.ui.Presenter;

import app.util.AppUtils;

import app.settings.ClickHandler;
import app.settings.SettingsFragment;

import app.listener.OptionListener;

import app.hindi.HostActivity;

import app.round.Round;

import app.state.OptionItem;
import app.state.RoundState;

import app.adapter.SelectionModel;

import app.model.Category;
import app.model.Entry;
import app.model.LetterRange;
import app.model.Option;

import app.tasks.DelayedTask;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;
import app.hindi.AppHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Every Object field has to be cast to the type its current role needs, so a cast made for the
 * wrong role fails with ClassCastException at run time.
 */
public final class QuizPanel implements ResultListener, Presenter {

    // ── sub-object fields ────────────────────────────────────────────────────
    public HostActivity activity;
    // Preference store for the option toggle; set of picked answers during a quiz.
    public Object store;
    // Second option view for the toggle; the quiz fragment during a quiz.
    public Object host;
    /**
     * settings holds the LevelConfig passed to the constructor, and loadRounds reads it as a
     * LetterRange. round starts as the application Context that createOptionView needs, and
     * loadRounds replaces it with a Round.
     */
    public Object settings; public Object round;
    // First option view for the toggle; the app session during a quiz.
    public Object session;

    // Quiz handler, or the option listener for the toggle.
    public Object quizHandler;

    /**
     * The label of the chosen option. The constructor reads it from preferences and selectOption
     * updates it. loadRounds also uses it as the name of the category to quiz.
     */
    public String selected;
    /**
     * confirmPick sets this after a pick and loadNextRound clears it for each new question.
     * selectOption stops the sound player while it is true.
     */
    public boolean finished;


    /**
     * round and selected are assigned before the two createOptionView calls, because that method
     * uses round as its Context and compares each label with selected. Calling it earlier would
     * throw NullPointerException.
     */
    public QuizPanel(int viewID, ViewGroup root, HostActivity hostActivity, LevelConfig settings, AppHelper prefs, boolean finished) {


        this.activity = hostActivity;
        this.round = hostActivity.getApplicationContext();
        this.settings = settings;
        this.store = prefs;
        this.finished = finished;
        LinearLayout ux = (LinearLayout)root.findViewById(viewID);
        ux.setVisibility(LinearLayout.VISIBLE);
        String prefKey = (String) settings.prefKey;
        String prefDefault = (String) settings.prefDefault;
        // Falls back to prefDefault when nothing is stored under prefKey, so the matching option
        // starts out highlighted.
        this.selected = ((Context) prefs.first).getSharedPreferences(AppHelper.prefsName, Context.MODE_PRIVATE).getString(prefKey, prefDefault);

        Context ctx = (Context) round;
        TextView out1 = createOptionView(
                (String) settings.firstLabel,
                new ClickHandler(this, 0));
        this.session = out1;
        TextView out2 = createOptionView(
                (String) settings.secondLabel,
                new ClickHandler(this, 1));
        this.host = out2;
        LinearLayout lv = new LinearLayout(ctx);
        lv.setOrientation(0); // HORIZONTAL
        lv.setGravity(17); // CENTER
        // Bottom padding is a fortieth of the screen height, so a 1600-pixel-high screen gets 40
        // pixels below the option row.
        lv.setPadding(0, 0, 0, AppUtils.screenHeight(ctx) / 40);
        lv.addView(out1);
        lv.addView(out2);

        int mTL = Color.rgb(33, 33, 33);
        String qsn=(String) settings.questionText;
        TextView mqux=new TextView(ctx);
        mqux.setText(qsn);
        mqux.setGravity(3);
        mqux.setTextColor(mTL);
        ImageUtils.applyFont(ctx,mqux);

        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(-2, -2);
        mqux.setLayoutParams(lp2);
        mqux.setTextSize(2, 22);
        // lp2 is the same object already set on mqux, so these margins still take effect at
        // layout.
        lp2.setMargins(AppUtils.screenWidth(ctx)/50, 0, 0, AppUtils.screenHeight(ctx)/70);
        // The question is added before the row, which places it above the two options.
        ux.addView(mqux);
        ux.addView(lv);



    }

    /**
     * Plays the sound for the picked option's category and value, then resets the quiz board. It
     * also marks the pick finished, so a later selectOption stops the playback.
     */
    public static void confirmPick(QuizPanel panel, OptionItem item) {

        Option opt = item.option;

        MPAppSession app = (MPAppSession)panel.session;
        app.getSoundPlayer().playLetterSound(opt.category, opt.value, false);

        panel.finished = true;
        ((QuizFragment) panel.host).board.reset();

    }

    /**
     * Swaps the highlighted and dimmed styles between the two views, then stores value both in
     * selected and under the config's prefKey. When an option listener is attached, it plays the
     * completion sound only if the listener's fragment is still added and value is exactly "Yes".
     */
    public static void selectOption(QuizPanel panel, TextView chosen, TextView other, String value) {

        if (panel.finished) {
            ((MPAppSession) panel.activity.getApplication()).getSoundPlayer().stop();
        }
        chosen.setBackgroundResource(R.drawable.back);
        chosen.setTextColor(Color.BLACK);
        chosen.setTextSize(2, 20);
        other.setBackgroundResource(R.drawable.back1);
        other.setTextColor(Color.DKGRAY);
        other.setTextSize(2, 16);
        panel.selected = value;
        String prefKey = (String) ((LevelConfig) panel.settings).prefKey;
        ((AppHelper) panel.store).putPreference(prefKey, value);
        OptionListener listener = (OptionListener) panel.quizHandler;
        if (listener != null) {
            Fragment fragment = (SettingsFragment) listener.fragment;
            // isAdded is checked first because getActivity returns null for a fragment that is not
            // attached.
            if (fragment.isAdded() && value.equals("Yes")) {
                Activity hostActivity = fragment.getActivity();
                SoundPlayer player = ((MPAppSession) hostActivity.getApplication()).getSoundPlayer();
                AppHelper prefs = player.storage;
                // Play the completion sound only if it is enabled.
                if (((Context) prefs.first).getSharedPreferences(AppHelper.prefsName, Context.MODE_PRIVATE).getString("store_key_completion_sound_enabled", "Yes")
                        .equals("Yes")) {
                    player.play(null, false, null, 2131492870);
                }
            }
        }

    }

    /**
     * Builds one option view with match-parent width and weight 1, so the two views share the row
     * equally. Side margins are a fiftieth of the screen width and vertical padding a fiftieth of
     * the screen height; on a 1000-pixel-wide screen each side margin is 20 pixels.
     */
    public TextView createOptionView(String label, View.OnClickListener listener) {

        Context ctx = (Context) round;

        int mTL = Color.rgb(33, 33, 33);
        TextView mASK=new TextView(ctx);
        mASK.setText(label);
        mASK.setGravity(17);
        mASK.setTextColor(mTL);
        mASK.setTextSize(2, 22);
        mASK.setTextColor(Color.argb(255, 0x33, 0x33, 0x33));

        ImageUtils.applyFont(ctx,mASK);

        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(-1, -2, 1.0f);
        int marginSide = AppUtils.screenWidth(ctx)/50;
        int marginVert = AppUtils.screenHeight(ctx)/50;
        lp2.setMargins(marginSide, 0, marginSide, 0);
        mASK.setLayoutParams(lp2);
        mASK.setWidth(AppUtils.screenWidth(ctx) / 2);
        // Turns off the system click sound, so a tap plays only the sounds the app chooses.
        mASK.setSoundEffectsEnabled(false);
        mASK.setOnClickListener(listener);
        mASK.setPadding(0, marginVert, 0, marginVert);

        // The view whose label equals selected gets the back drawable in black at 20sp, and the
        // other gets back1 in dark gray at 16sp, the same styles selectOption swaps between.
        if (selected.equals(label)) {
            mASK.setBackgroundResource(R.drawable.back);
            mASK.setTextColor(Color.BLACK);
            mASK.setTextSize(2, 20);
        } else {
            mASK.setBackgroundResource(R.drawable.back1);
            mASK.setTextColor(Color.DKGRAY);
            mASK.setTextSize(2, 16);
        }
        return mASK;

    }


    /**
     * Builds a new Round from the category named by selected and starts it. Each call replaces any
     * earlier Round, so its position and answers start over.
     */
    public void loadRounds() {



        Context ctx = activity.getApplicationContext();
        String catToShow = selected;
        LetterRange ls = (LetterRange) settings;
        MPAppSession session = (MPAppSession) this.session;

        Round round = new Round();
        round.session = session;
        AppHelper catalogue = session.getLetterCatalogue();
        Progress billing = session.getBillingClient();
        ArrayList<Category> categories = catalogue.getCategories(ctx);
        java.util.ArrayList<Option> enabledOptions = new java.util.ArrayList<>();
        java.util.ArrayList<Option> allOptions = new java.util.ArrayList<>();

        for (Category category : categories) {
            String catName = category.name;
            // Only a category whose name equals selected contributes options, so with no match
            // both lists stay empty.
            if (!catToShow.equals(catName)) continue;

            boolean isComplete = category.complete;
            java.util.ArrayList<Entry> entries = category.entries;

            java.util.ArrayList<String> numValues = new java.util.ArrayList<>();
            // Without a LetterRange the range runs from 1 to the entry count, so a category of 5
            // entries gives the values 1 to 5.
            long start = (ls != null) ? ls.start : 1L;
            long end = (ls != null) ? ls.end : (long) entries.size();
            // A complete category, or one with stored answers, offers every value in the range.
            // Otherwise only enabled entries whose value lies in the range are offered; for
            // example, a range of 3 to 5 with only entries 2 and 4 enabled yields just "4".
            if (isComplete || !billing.answersFor(catName).isEmpty()) {
                for (long n = start; n <= end; n++) numValues.add(String.valueOf(n));
            } else {
                for (Entry entry : entries) {
                    if (entry.enabled) {
                        // Entry values must be numeric, or parseInt throws NumberFormatException.
                        long n = Integer.parseInt(entry.value);
                        if (n >= start && n <= end) numValues.add(entry.value);
                    }
                }
            }
            for (String val : numValues) enabledOptions.add(new Option(catName, val));
            // allOptions always holds every value in the range, so it can be longer than
            // enabledOptions; the result screen relies on that difference.
            for (long n = start; n <= end; n++)
                allOptions.add(new Option(catName, String.valueOf(n)));
        }



        RoundList roundList = new RoundList();
        // roundList is the pool that distractors are drawn from, while round.all lists the options
        // that become questions.
        roundList.items = allOptions;
        round.roundList = roundList;

        round.all = enabledOptions;
        round.setOptions(round.all);

        // After this, round is no longer a Context, so createOptionView would fail on its cast.
        this.round = round;
        loadNextRound();



    }


    

    /**
     * Advances round.index and builds the question at that index. When the index has passed the
     * last option, it shows the result screen instead. Each call clears finished and replaces
     * store with an empty set for the new question's picks.
     */
    public void loadNextRound() {

        // Reset selection state.
        this.finished = false;
        this.store = new HashSet<Integer>();
        Round round = (Round) this.round;

        round.index++;
        round.answered = new HashSet<>();
        java.util.ArrayList<Option> opts = round.options;
        RoundState state = null;

        // Correct option.

        if (round.index < opts.size()) {

            // Build wrong options and shuffle.
            Option correctOpt = opts.get(round.index);
            OptionItem q = new OptionItem(correctOpt);
            java.util.ArrayList<OptionItem> cArr = new java.util.ArrayList<>();
            java.util.ArrayList<Option> chosen = new java.util.ArrayList<>();
            chosen.add(correctOpt);
            // The pool is a copy of every value in the range, so the removals below leave
            // roundList.items untouched.
            java.util.ArrayList<Option> candidates = new java.util.ArrayList<>(round.roundList.items);

            int correctVal = Integer.parseInt(correctOpt.value);
            // Drop candidates from the same group as the correct option.
            java.util.HashMap<String, java.util.List<java.util.List<Integer>>> vgroups = new java.util.HashMap<>();
            vgroups.put("Vowels", java.util.Arrays.asList(
                    java.util.Arrays.asList(1, 2), java.util.Arrays.asList(3, 4), java.util.Arrays.asList(5, 6)));
            java.util.List<java.util.List<Integer>> conGroups = java.util.Arrays.asList(
                    java.util.Arrays.asList(1, 2, 3, 4, 36), java.util.Arrays.asList(5, 10, 15, 20, 26),
                    java.util.Arrays.asList(6, 7, 8, 9), java.util.Arrays.asList(11, 12, 13, 14),
                    java.util.Arrays.asList(16, 17, 18, 19), java.util.Arrays.asList(21, 22),
                    java.util.Arrays.asList(23, 24), java.util.Arrays.asList(30, 31, 32, 34));
            vgroups.put("Consonants", conGroups);
            for (int ci = 1; ci <= 12; ci++) vgroups.put("compound" + ci, conGroups);
            // compound1 to compound12 share the consonant groups. For example, a consonant answer
            // of 7 finds the group 6, 7, 8, 9, and all four values are removed from the pool so
            // that none of them sits beside it.
            java.util.List<java.util.List<Integer>> barred = vgroups.get(AppHelper.lookAlikeGroup(correctOpt.category));
            if (barred != null) {
                java.util.Set<Integer> barredSet = null;
                for (java.util.List<Integer> grp : barred) {
                    // Only the first group that contains the answer is used.
                    if (grp.contains(correctVal)) { barredSet = new java.util.HashSet<>(grp); break; }
                }
                if (barredSet != null) {
                    // The loop walks backwards so that removing by index does not shift elements
                    // it has not yet visited.
                    for (int k = candidates.size() - 1; k >= 0; k--)
                        if (barredSet.contains(Integer.parseInt(candidates.get(k).value))) candidates.remove(k);
                }
            }

            // Number range filter relative to correct value.
            if (correctOpt.category.equals("Numbers")) {
                int rangeStart, rangeCount;
                // Grid: 1-9 | 10-19 | 20-30 | 31-39 | 40-49 | 50-60
                if      (correctVal >= 1  && correctVal <= 9)  { rangeStart = 1;  rangeCount = 9;  }
                else if (correctVal >= 10 && correctVal <= 19) { rangeStart = 10; rangeCount = 10; }
                else if (correctVal >= 20 && correctVal <= 30) { rangeStart = 20; rangeCount = 11; }
                else if (correctVal >= 31 && correctVal <= 39) { rangeStart = 31; rangeCount = 9;  }
                else if (correctVal >= 40 && correctVal <= 49) { rangeStart = 40; rangeCount = 10; }
                else if (correctVal >= 50 && correctVal <= 60) { rangeStart = 50; rangeCount = 11; }
                else { rangeStart = -1; rangeCount = 0; } // out of range — skip filter
                // For example, an answer of 25 falls in 20 to 30, so rangeStart 20 and rangeCount
                // 11 keep only the values 20 through 30.
                if (rangeStart > 0) {
                    for (int k = candidates.size() - 1; k >= 0; k--) {
                        int val = Integer.parseInt(candidates.get(k).value);
                        // The upper bound rangeStart + rangeCount is exclusive, which gives 31 for
                        // the band starting at 20.
                        if (val < rangeStart || val >= rangeStart + rangeCount)
                            candidates.remove(k);
                    }
                }
            }

            round.setCandidates(correctOpt, candidates);

            // Four choices need three wrong candidates; with fewer, the round offers those there
            // are and the tiles left over stay hidden.
            if (candidates.size() < 3) {
                chosen.addAll(candidates);
                java.util.Collections.shuffle(chosen);
            } else {
                // Each draw removes the candidate it picked, so the three distractors are always
                // distinct.
                java.util.Random rng = new java.util.Random();
                for (int i = 0; i < 3; i++) {
                    int idx = rng.nextInt(candidates.size());
                    chosen.add(candidates.get(idx));
                    candidates.remove(idx);
                }
                java.util.Collections.shuffle(chosen);
            }

            for (Option o : chosen) cArr.add(new OptionItem(o));
            while (cArr.size() < BoardLayout.tiles.size()) cArr.add(new OptionItem(null));
            int ansIdx = 0;
            for (int i = 0; i < chosen.size(); i++) {
                // Finds the correct option's place after shuffling by comparing labels. ansIdx
                // stays 0 if no label matches.
                if (chosen.get(i).label().equals(correctOpt.label())) { ansIdx = i; break; }
            }
            int roundIdx = round.index;
            state = new RoundState();
            state.question = q;
            state.choices = cArr;
            state.correctIndex = ansIdx;
            state.roundIndex = roundIdx;
            round.current = state;

        }

        // Update UI.
        QuizFragment ui = (QuizFragment) host;
        // Progress is the share of options already passed; for example, index 3 of 12 options
        // gives 0.25.
        float progress = (float) ((Round) this.round).index / ((Round) this.round).options.size();
        BoardLayout.progressBar.setProgress(progress);
        MPAppSession app = (MPAppSession) session;
        // A null state means no question was left, so this branch shows the results and returns
        // before any tile or handler work.
        if (state == null) {

            final QuizPanel qp = this;
            ViewSet ui1 = ui.getViews();
            ui1.owner = qp;
            BoardLayout quizBoard = ui.board;
            ((LinearLayout) quizBoard.container).setVisibility(View.GONE);
            ((GridLayout) quizBoard.content).setVisibility(View.GONE);
            BoardLayout.progressBar.setVisibility(View.GONE);

            // Score as the share of options not left unanswered.
            int score = 0;
            Round rd = (Round) this.round;
            // The score is the percent of round.all not left in remaining, clamped to 0 to 100.
            // With 10 options and 3 remaining it is 70, and an empty remaining gives 100.
            if (rd.remaining.size() < 1) score = 100;
            else {
                score = rd.all.size();
                score = Math.max(0, Math.min(100, (int) ((double) (score - rd.remaining.size()) / score * 100.0d)));
            }
            // A score of 50 or more counts as passed.
            boolean passed = score > 49;

            Round rd2 = (Round) this.round;
            java.util.ArrayList<Option> allItems = rd2.roundList.items;
            java.util.ArrayList<String> ansLabels = new java.util.ArrayList<>();
            // selPos holds the positions in round.all whose label belongs to an unanswered option.
            for (Option o : rd2.getUnanswered()) ansLabels.add(o.label());
            java.util.ArrayList<Integer> selPos = new java.util.ArrayList<>();
            for (int i = 0; i < rd2.all.size(); i++)
                if (ansLabels.contains(rd2.all.get(i).label())) selPos.add(i);

            Round rd3 = (Round) this.round;
            java.util.HashSet<String> correctSet = new java.util.HashSet<>();
            for (Option o : rd3.all) correctSet.add(o.label());
            // corrPos holds the positions in roundList.items whose label is among the offered
            // options in round.all.
            java.util.ArrayList<Integer> corrPos = new java.util.ArrayList<>();
            for (int i = 0; i < rd3.roundList.items.size(); i++)
                if (correctSet.contains(rd3.roundList.items.get(i).label())) corrPos.add(i);

            String sText = "Score: " + score + " out of 100";

            // ScoreView update.
            ((TextView) ui1.scoreText).setText(sText);
            ((TextView) ui1.scoreText).setVisibility(TextView.VISIBLE);

            // RecyclerView update.
            BoardLayout board = (BoardLayout) ui1.board;
            SelectionModel model = (SelectionModel) board.content;
            model.items = allItems;
            model.selected = selPos;
            model.correct = corrPos;
            // Notifies observers so the list redraws with the new items and marks.
            model.observable.notifyChanged();
            ((RecyclerView) board.container).setVisibility(View.VISIBLE);
            RecyclerView resultList = (RecyclerView) board.container;
            // Scrolls to the last item, the adapter's count minus one.
            resultList.scrollToPosition(resultList.getAdapter().getItemCount() - 1);
            ((RecyclerView) board.container).post(new RefreshRunnable(5, board));

            // Button visibility.
            if (allItems.size() > corrPos.size()) ((View) ui1.hintBar).setVisibility(View.VISIBLE);
            ((View) ui1.nextButton).setVisibility(View.VISIBLE);
            // With no unanswered options, retry is hidden and replay is shown unless firstRun is
            // set; otherwise retry is shown and replay hidden.
            if (selPos.isEmpty()) {
                if (!ui1.firstRun) ((View) ui1.replayButton).setVisibility(View.VISIBLE);
                ((View) ui1.retryButton).setVisibility(View.GONE);
            } else {
                ((View) ui1.retryButton).setVisibility(View.VISIBLE);
                ((View) ui1.replayButton).setVisibility(View.GONE);
            }
            ((LinearLayout) ui1.resultLayout).setVisibility(View.VISIBLE);
            if (passed) {
                // Scales the score about its centre up to 1.3 for 400 ms, then reverses once, so
                // it grows and shrinks back over 800 ms.
                Animation pulse = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                pulse.setDuration(400);
                pulse.setRepeatCount(1);
                pulse.setRepeatMode(Animation.REVERSE);
                ((TextView) ui1.scoreText).startAnimation(pulse);
            }

            if (passed) app.getSoundPlayer().play(null,false,null,R.raw.qsent);
            // Logs the score as a string parameter on each result screen, whether or not it
            // passed.
            app.getAnalyticsHolder().logEventWithParams("m_le_qz_re",
                    AppUtils.paramsOf("a_le_qz_sc", String.valueOf(score)));
            return;
        }

        // Show the choice images.
        BoardLayout quizBoard = ui.board;
        // Every tile gets an image, because choices were padded to the tile count.
        for (int i = 0; i < BoardLayout.tiles.size(); i++) {
            ((ImageTile) BoardLayout.tiles.get(i)).setImageResource(((OptionItem) state.choices.get(i)).option);
        }
        ((LinearLayout) quizBoard.container).setVisibility(View.VISIBLE);
        ((GridLayout) quizBoard.content).setVisibility(View.VISIBLE);
        BoardLayout.progressBar.setVisibility(View.VISIBLE);

        // Schedule the next step after 500 ms.
        Handler handler = (Handler) quizHandler;
        // Clears every pending callback and message on the handler, so a step still waiting from
        // an earlier question cannot run alongside the new one.
        handler.removeCallbacksAndMessages(null);

        if (app.getPrefsHolder().isAQzWAcFiEnabled()) {
            QuizFragment quizFragment = (QuizFragment) this.host;
            HostActivity activity = quizFragment.getActivity();
            // The weak reference keeps the posted task from holding the activity strongly during
            // the 500 ms delay.
            WeakReference<HostActivity> activityRef = new WeakReference<>(activity);
            handler.postDelayed(new ReopenTask(this, activityRef, state, 2), 500);
        } else {
            handler.postDelayed(new DelayedTask(this, state, 7, false), 500);
        }


    }



    /**
     * Hides the result layout and rebuilds the rounds from the current selected category.
     */
    @Override
    public void onNext(String category, String subject) {

        QuizFragment ui = (QuizFragment) host;
        ((LinearLayout) ui.getViews().resultLayout).setVisibility(View.GONE);
        loadRounds();

    }
    
    /**
     * Restarts the quiz and logs an event only when the loaded list is non-empty; an empty list
     * leaves the screen as it is.
     */
    @Override
    public void onItemsLoaded(java.util.List opts) {

        if (!opts.isEmpty()) {
            ((MPAppSession) this.session).getAnalyticsHolder().logEvent("a_le_qz_pu_su");
            QuizFragment ui = (QuizFragment) host;
            ((LinearLayout) ui.getViews().resultLayout).setVisibility(View.GONE);
            loadRounds();
        }

    }

    /**
     * Hides the hint bar of the quiz fragment's views.
     */
    @Override public void hideHint() {
        QuizFragment ui = (QuizFragment) host;
        ((View) ui.getViews().hintBar).setVisibility(View.GONE);
    }
    @Override public Fragment getFragment() { return (QuizFragment) host; }


    /**
     * Hides the view with that fixed id, then shows the hint bar under the same rule as the result
     * screen: more items than correct positions.
     */
    @Override
    public void showResult() {

        QuizFragment ui = (QuizFragment) this.host;
        ui.rootView.findViewById(2131165345).setVisibility(View.GONE);
        ViewSet ui1 = ui.getViews();
        SelectionModel model = (SelectionModel) ((BoardLayout) ui1.board).content;
        if (model.items.size() > model.correct.size()) {
            ((View) ui1.hintBar).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves every field null and finished false. The methods cast these fields, so they must be
     * filled before any of them is called.
     */
    public QuizPanel() {}
}
