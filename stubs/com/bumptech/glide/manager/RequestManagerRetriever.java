/*
 * Stand-in for Glide's RequestManagerRetriever. Requests are not tied to a screen's lifecycle here,
 * so every context gets the one application-wide request manager.
 */
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.b_2;
import com.bumptech.glide.m_2;

public final class RequestManagerRetriever {
    public final b_2 glide;
    private m_2 applicationManager;

    public RequestManagerRetriever(b_2 glide) {
        this.glide = glide;
    }

    /** get(context). */
    public final synchronized m_2 b(Context context) {
        if (applicationManager == null)
            applicationManager = new m_2(glide, glide.context);
        return applicationManager;
    }
}
