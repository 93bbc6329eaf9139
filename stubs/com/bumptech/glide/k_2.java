/*
 * Stand-in for Glide's RequestBuilder: a model (w), options, and v(target, options) which shows the
 * placeholder, then fetches the model's data through the registered loaders, decodes it, applies
 * the options' transform and hands the result to the target. The load runs at once on the
 * caller's thread.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import app.loading.DataLoader;
import app.loading.LoadResult;
import app.options.LoadOptions;
import app.requests.RequestOptionsBase;
import app.targets.ImageTarget;

import com.bumptech.glide.load.data.d;

import java.io.InputStream;

public final class k_2 extends RequestOptionsBase {
    public final b_2 glide;
    public final m_2 requestManager;
    // The class the result is delivered as: Bitmap, or a Drawable.
    public final Class B;
    public final Context context;
    public Object model;

    public k_2(b_2 glide, m_2 requestManager, Class transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.B = transcodeClass;
        this.context = context;
    }

    /** load(model). */
    public final k_2 w(Object model) {
        this.model = model;
        return this;
    }

    /**
     * into(target, options). The size asked of the loaders is the target view's, or
     * Integer.MIN_VALUE (the original size) while it is not laid out yet. When no loader gives a
     * bitmap, the placeholder stays.
     */
    public final void v(ImageTarget target, RequestOptionsBase options) {
        target.onLoadStarted(options.placeholderDrawable);
        int width = (target.view.getWidth() > 0) ? target.view.getWidth() : Integer.MIN_VALUE;
        int height = (target.view.getHeight() > 0) ? target.view.getHeight() : Integer.MIN_VALUE;
        for (DataLoader loader : glide.loadersFor(model)) {
            LoadResult result = loader.buildLoadData(model, width, height, new LoadOptions());
            if (result == null)
                continue;
            final Bitmap[] decoded = new Bitmap[1];
            result.fetcher.e(options.priorityLevel, new d() {
                @Override
                public void d(Exception e) {
                }

                @Override
                public void h(Object data) {
                    decoded[0] = BitmapFactory.decodeStream((InputStream) data);
                }
            });
            result.fetcher.a();
            if (decoded[0] == null)
                continue;
            Bitmap bitmap = decoded[0];
            if (options.transform != null && width != Integer.MIN_VALUE && height != Integer.MIN_VALUE)
                bitmap = options.transform.transform(bitmap, width, height);
            target.onResourceReady(Bitmap.class.equals(B) ? bitmap : new BitmapDrawable(context.getResources(), bitmap));
            return;
        }
    }
}
