/*
 * Stand-in for Glide's DataFetcher: fetches the data of one model and hands it to a callback.
 */
package com.bumptech.glide.load.data;

import com.bumptech.glide.Priority;

/**
 * Raw type here; Glide's is DataFetcher<T>, reporting a DataSource enum.
 */
public interface DataFetcher {
    /** Releases what loadData opened. */
    void cleanup();

    /** Stops a fetch still running. */
    void cancel();

    /** The class of the data loadData delivers. */
    Class getDataClass();

    /** Fetches the data and hands it to callback.onDataReady, or the failure to callback.onLoadFailed. */
    void loadData(Priority priority, DataCallback callback);

    /** Where the data comes from; 1 is local. */
    int getDataSource();

    /** Receives a fetcher's data or its failure. */
    interface DataCallback {
        void onLoadFailed(Exception e);

        void onDataReady(Object data);
    }
}
