/*
 * Wraps one Option for a round; the reference is final and set at construction.
 */
package app.state;

import app.model.Option;

/**
 * An option as a round holds it: the asked letter or one of the choices on the tiles.
 */
public final class OptionItem {
    public final Option option;

    public OptionItem(Option option) {
        this.option = option;
    }
}
