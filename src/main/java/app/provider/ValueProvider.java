/*
 * Supplies one value on demand through get; ProviderHandle extends it.
 */
package app.provider;

/**
 * Gives a value.
 */
public interface ValueProvider {
    Object get();
}
