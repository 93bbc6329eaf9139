/*
 * Stand-in for Glide's RequestManagerRetriever. Requests are not tied to a screen's lifecycle here,
 * so every context gets the one application-wide request manager.
 */
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever {
    public final Glide glide;
    private RequestManager applicationManager;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    public final synchronized RequestManager get(Context context) {
        if (applicationManager == null)
            applicationManager = new RequestManager(glide, glide.context);
        return applicationManager;
    }
}
