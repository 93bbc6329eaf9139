/*
 * A stateless callback pair; the suspension cause arrives as a bare int code.
 */
package app.api;

/**
 * Told when a connection is made and when it is suspended (with the cause code).
 */
public interface ConnectionHandler {
    void onConnected();

    void onSuspended(int cause);
}
