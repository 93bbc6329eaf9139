/*
 * Stand-in for Glide's DataFetcher.DataCallback: receives a fetcher's data or its failure.
 */
package com.bumptech.glide.load.data;

public interface d {
    /** onLoadFailed(e). */
    void d(Exception e);

    /** onDataReady(data). */
    void h(Object data);
}
