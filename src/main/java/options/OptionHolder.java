/*
 * Wraps one immutable int kind and holds nothing beyond it.
 */
package options;

/**
 * An option value marked by its kind: 4 is the billing client's pending-purchases option, 8 the
 * letter catalogue's option.
 */
public final class OptionHolder {
    public final int kind;

    public OptionHolder(int kind) {
        this.kind = kind;
    }
}
