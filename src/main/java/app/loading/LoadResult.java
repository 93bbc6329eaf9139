package app.loading;

import app.keys.ModelKey;

import com.bumptech.glide.load.data.e_2;

/**
 * What a DataLoader gives for a model: the key naming its data and the fetcher that reads it.
 */
public final class LoadResult {
    public final ModelKey key;
    public final e_2 fetcher;

    public LoadResult(ModelKey key, e_2 fetcher) {
        this.key = key;
        this.fetcher = fetcher;
    }
}
