/*
 * Mutable record of one board round. correctIndex is the tile position that answer compares taps
 * against.
 */
package app.state;

import java.util.ArrayList;

/**
 * One round on the board: the asked letter, the choices in tile order, the tile holding the asked
 * letter and the round's index in its run.
 */
public final class RoundState {
    public OptionItem question;
    public ArrayList<OptionItem> choices;
    public int correctIndex;
    public int roundIndex;
}
