/*
 * Holds one setting, the minimum seconds between fetches, which RemoteConfigTask stores.
 */
package app.remoteconfig;

/**
 * Fetch settings: the least time between two asks to the server.
 */
public final class ConfigSettings {
    public long minimumFetchIntervalInSeconds;
}
