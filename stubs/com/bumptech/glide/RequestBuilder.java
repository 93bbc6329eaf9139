/*
 * Stand-in for Glide's RequestBuilder: a model (load), options, and into(target, options) which shows the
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

import com.bumptech.glide.load.data.DataFetcher;

import java.io.InputStream;

public final class RequestBuilder extends RequestOptionsBase {
    public final Glide glide;
    public final RequestManager requestManager;
    // The class the result is delivered as: Bitmap, or a Drawable.
    public final Class transcodeClass;
    public final Context context;
    public Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    public final RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    /**
     * The size asked of the loaders is the target view's, or
     * Integer.MIN_VALUE (the original size) while it is not laid out yet. When no loader gives a
     * bitmap, the placeholder stays.
     */
    public final void into(ImageTarget target, RequestOptionsBase options) {
        target.onLoadStarted(options.placeholderDrawable);
        // Glide waits for the view's layout to learn its size; this stub loads at once with the
        // original size.
        int width = (target.view.getWidth() > 0) ? target.view.getWidth() : Integer.MIN_VALUE;
        int height = (target.view.getHeight() > 0) ? target.view.getHeight() : Integer.MIN_VALUE;
        for (DataLoader loader : glide.loadersFor(model)) {
            LoadResult result = loader.buildLoadData(model, width, height, new LoadOptions());
            if (result == null)
                continue;
            final Bitmap[] decoded = new Bitmap[1];
            result.fetcher.loadData(options.priorityLevel, new DataFetcher.DataCallback() {
                @Override
                public void onLoadFailed(Exception e) {
                }

                @Override
                public void onDataReady(Object data) {
                    // Decodes at full size, where Glide downsamples to the requested size.
                    decoded[0] = BitmapFactory.decodeStream((InputStream) data);
                }
            });
            result.fetcher.cleanup();
            if (decoded[0] == null)
                continue;
            Bitmap bitmap = decoded[0];
            // Skipped at the original size; Glide's bitmap transforms then use the bitmap's own
            // width and height.
            if (options.transform != null && width != Integer.MIN_VALUE && height != Integer.MIN_VALUE)
                bitmap = options.transform.transform(bitmap, width, height);
            target.onResourceReady(Bitmap.class.equals(transcodeClass) ? bitmap : new BitmapDrawable(context.getResources(), bitmap));
            return;
        }
    }
}
