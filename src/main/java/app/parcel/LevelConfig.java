/*
 * Immutable description of one Yes/No setting with all five values fixed at construction;
 * prefDefault is a stored value, not one of the shown labels.
 */
package app.parcel;

/**
 * One Yes/No setting: where its choice is stored, the stored value when none was chosen yet, the
 * two choices and the question shown above them.
 */
public final class LevelConfig {
    public final String prefKey;
    public final String prefDefault;
    public final String firstLabel;
    public final String secondLabel;
    public final String questionText;

    /**
     * Argument order matches field order: key, default, first label, second label, question.
     */
    public LevelConfig(String prefKey, String prefDefault, String firstLabel, String secondLabel, String questionText) {
        this.prefKey = prefKey;
        this.prefDefault = prefDefault;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.questionText = questionText;
    }
}
