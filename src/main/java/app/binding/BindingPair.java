/*
 * An immutable pair; both parts are untyped Object, so users cast them back to their own types.
 */
package app.binding;

/**
 * The settings and the provider a client component is built from.
 */
public final class BindingPair {
    public final Object settings;
    public final Object provider;

    public BindingPair(Object settings, Object provider) {
        this.settings = settings;
        this.provider = provider;
    }
}
