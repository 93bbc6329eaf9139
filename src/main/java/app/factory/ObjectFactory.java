/*
 * A single-method factory; the result is untyped, so callers cast it.
 */
package app.factory;

/**
 * Builds the object it stands for.
 */
public interface ObjectFactory {
    Object buildFactory();
}
