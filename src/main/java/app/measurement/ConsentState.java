/*
 * Consent answers whose three codes all differ, so ConsentParser.fromChar maps each code back to
 * exactly one state.
 */
package app.measurement;

/**
 * A consent answer with its one-character code. UNINITIALIZED is the answer before any is given.
 */
public enum ConsentState {
    UNINITIALIZED('-'),
    DENIED('0'),
    GRANTED('1');

    public final char code;

    ConsentState(char code) {
        this.code = code;
    }
}
