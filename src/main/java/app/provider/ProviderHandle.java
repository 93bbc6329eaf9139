package app.provider;

/**
 * The provider a component draws its value from.
 */
public interface ProviderHandle extends ValueProvider {
}
