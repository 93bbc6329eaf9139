/*
 * Contract for loaders: handles tells whether a model is of a kind this loader takes, and
 * buildLoadData gives the key and fetcher for it.
 */
package app.loading;

import app.options.LoadOptions;

/**
 * Turns a model (an asset path, a URI) into the key and fetcher that load its data.
 */
public interface DataLoader {
    /** The key and fetcher for the model at the given target size, or null when this loader cannot load it. */
    LoadResult buildLoadData(Object model, int width, int height, LoadOptions options);

    /**
     * Whether this loader takes the model at all.
     */
    boolean handles(Object model);
}
