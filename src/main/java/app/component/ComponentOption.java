package app.component;

/**
 * An option a composite component is built with.
 */
public interface ComponentOption {
}
