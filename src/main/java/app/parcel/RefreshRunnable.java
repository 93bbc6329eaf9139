/*
 * Runnable that casts board.content to ItemAdapter and sends a change notice to its observers;
 * holding the board rather than the adapter, it reaches whatever content the board has when it
 * runs, which must then be an ItemAdapter or the cast throws.
 */
package app.parcel;

import app.board.BoardLayout;

/**
 * Posted on the results list once it is shown: tells its adapter again that the rows changed, so
 * the rows laid out after the scroll are bound to the new results.
 */
public final class RefreshRunnable implements Runnable {
    // Which of the merged list steps this is; 5 refreshes the results list.
    public final int kind;
    public final BoardLayout board;

    public RefreshRunnable(int kind, BoardLayout board) {
        this.kind = kind;
        this.board = board;
    }

    @Override
    public void run() {
        ((ItemAdapter) board.content).observable.notifyChanged();
    }
}
