/*
 * Stand-in for Glide's DataFetcher: fetches the data of one model and hands it to a callback.
 */
package com.bumptech.glide.load.data;

import com.bumptech.glide.g_2;

public interface e_2 {
    /** cleanup(): releases what e() opened. */
    void a();

    /** cancel(): stops a fetch still running. */
    void b();

    /** getDataClass(): the class of the data e() delivers. */
    Class c();

    /** loadData(priority, callback): fetches the data and hands it to callback.h, or the failure to callback.d. */
    void e(g_2 priority, d callback);

    /** getDataSource(): where the data comes from; 1 is local. */
    int f();
}
