/*
 * Handles a click on a letter tile (mode 0) or a preview row (any other mode) for a TileAdapter
 * row. A letter tile logs an event with its category. If the row was open when bound, the click
 * opens the letter on the adapter's host screen; otherwise it shows the host's unlock prompt. A
 * preview row logs its own event. If open, it refreshes the app's sound player and starts the
 * letter quiz with the category and the range's start and end; otherwise it shows the unlock
 * prompt for the range start.
 */
package app.letters;

import app.ui.HostScreen;
import app.ui.TileItem;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.model.LetterRange;

import com.lorvoro.mozhi101.activities.letterquiz.LetterQuizActivity;
import com.lorvoro.mozhi101.shared.MPAppSession;

import app.util.AppUtils;

public final class TileClickListener implements View.OnClickListener
{
    public final TileAdapter adapter;
    public final Object item;
    public final String category;
    /**
     * Holds the unlock state the adapter computed at bind time, not a state read at click time.
     */
    public final boolean openDirect;
    public final int mode; // 0 for LetterTile, 1 for Preview

    public TileClickListener(TileAdapter adapter, String category, Object item, boolean openDirect, int mode)
    {
        this.adapter = adapter;
        this.category = category;
        this.item = item;
        this.openDirect = openDirect;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view)
    {
        HostScreen host = this.adapter.activity;

        if (this.mode == 0)
        {
            String letter = (String) item;
            // Mode 0 expects item to be a String; any other object makes this cast throw.
            host.analytics.logEventWithParams("letter", AppUtils.paramsOf("category", this.category));
            if (this.openDirect)
            {
                host.openLetter(this.category, letter);
            }
            else
            {
                host.unlockPrompt.show(this.category, letter);
            }
        }
        else
        {
            TileItem ti = (TileItem) item;
            LetterRange range = ti.range;
            host.analytics.logEvent("a_le_qz");
            if (this.openDirect)
            {
                // The sound player is refreshed before the quiz activity starts.
                Application app = host.getActivity().getApplication();
                ((MPAppSession) app).getSoundPlayer().refresh();
                Intent i = new Intent(host.getActivity(), LetterQuizActivity.class);
                i.putExtra("category", this.category);
                // The quiz receives the range bounds as extras named start_letter and end_letter.
                i.putExtra("start_letter", range.start);
                i.putExtra("end_letter", range.end);
                host.startActivity(i);
            }
            else
            {
                // The prompt gets the range start as a string, in the same position where letter
                // tiles pass their letter.
                host.unlockPrompt.show(this.category, String.valueOf(range.start));
            }
        }
    }
}
