/*
 * Unchecked, so graph code can throw it without declaring it.
 */
package app.components;

/**
 * Thrown when components depend on each other in a cycle; the message names them.
 */
public final class DependencyCycleException extends RuntimeException {
    public DependencyCycleException(String message) {
        super(message);
    }
}
