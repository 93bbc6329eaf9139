/*
 * Holds the quiz screen's shared widgets. tiles and progressBar are static, so every BoardLayout
 * and every caller see the same tiles and bar, while container and content belong to each instance
 * and are untyped.
 */
package app.board;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.widget.ImageTile;

import java.util.ArrayList;

/**
 * A pair of views the quiz screen shows and hides together. On the board, container is the
 * question row and content the grid of tiles; on the results, container is the results list and
 * content its adapter.
 */
public final class BoardLayout {
    // The four answer tiles, in choice order.
    public static ArrayList<ImageTile> tiles = new ArrayList<>();
    public static RoundProgress progressBar;

    public Object container;
    public Object content;

    /** Shows every tile again at full strength for the next round. */
    public void reset() {
        for (ImageTile tile : tiles) {
            // Only alpha is restored: tiles dimmed during a round go back to 1.0, and an empty
            // tile list makes this do nothing.
            tile.setAlpha(1.0f);
        }
    }

    /**
     * A horizontal bar that takes the share of the quiz done, 0 to 1.
     */
    public static final class RoundProgress extends ProgressBar {
        public RoundProgress(Context context, AttributeSet attrs) {
            super(context, attrs, android.R.attr.progressBarStyleHorizontal);
            setMax(100);
        }

        public void setProgress(float share) {
            // Example: a share of 0.375 gives Math.round(37.5) = 38 out of the max of 100 set in
            // the constructor.
            setProgress(Math.round(share * getMax()));
        }
    }
}
