/*
 * Same shape as ConnectionHandler: no state, and the cause is a bare int.
 */
package app.client;

/**
 * A client's connection callbacks: connected, or suspended with a cause code.
 */
public interface ClientCallbacks {
    void onConnected();

    void onSuspended(int cause);
}
