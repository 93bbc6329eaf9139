/*
 * Consent sources with one-character codes, '0' for UNSET and '1' to '4' for the rest in
 * declaration order, read through the code field.
 */
package app.measurement;

/**
 * Where a consent setting came from. Each source has a one-character code used in the kind-24
 * consent string; UNSET stands for a type with no setting.
 */
public enum ConsentSource {
    UNSET('0'),
    TCF('1'),
    API('2'),
    MANIFEST('3'),
    INITIALIZATION('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
