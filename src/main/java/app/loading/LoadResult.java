/*
 * Pairs the key naming a model's data with the fetcher that reads it; both fields are final and
 * set only by the constructor.
 */
package app.loading;

import app.keys.ModelKey;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * What a DataLoader gives for a model: the key naming its data and the fetcher that reads it.
 */
public final class LoadResult {
    public final ModelKey key;
    public final DataFetcher fetcher;

    public LoadResult(ModelKey key, DataFetcher fetcher) {
        this.key = key;
        this.fetcher = fetcher;
    }
}
