package app.common;

/**
 * The settings a client component is built with.
 */
public interface CommonConfig {
}
