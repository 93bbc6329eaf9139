/*
 * Stand-in for Glide (the image loader's entry point): one per process, holding the request
 * manager retriever and the data loaders registered per model class. Asset path strings load
 * through MediaUriLoader kind 0, whose fetcher is ImageBytesFetcher.
 */
package com.bumptech.glide;

import android.content.Context;

import app.loading.DataLoader;
import app.media.MediaUriLoader;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.ArrayList;

public final class Glide {
    private static Glide instance;

    public final Context context;
    public final RequestManagerRetriever requestManagerRetriever;
    // Model classes and their loaders, in the order registered.
    public final ArrayList<Class> modelClasses = new ArrayList<>();
    public final ArrayList<DataLoader> loaders = new ArrayList<>();

    public Glide(Context context) {
        this.context = context;
        this.requestManagerRetriever = new RequestManagerRetriever(this);
        // Registers only this loader; Glide's registry starts with many default loaders.
        append(String.class, new MediaUriLoader(context, 0));
    }

    /** The process's one instance, built on the application context at the first call. */
    public static synchronized Glide get(Context context) {
        if (instance == null)
            instance = new Glide(context.getApplicationContext());
        return instance;
    }

    public final void append(Class modelClass, DataLoader loader) {
        // Glide's Registry.append also takes the data class and a loader factory, not a loader.
        modelClasses.add(modelClass);
        loaders.add(loader);
    }

    /** The loaders registered for the model's class that handle it, in order. */
    public final ArrayList<DataLoader> loadersFor(Object model) {
        ArrayList<DataLoader> found = new ArrayList<>();
        for (int i = 0; i < loaders.size(); i++) {
            if (modelClasses.get(i).isInstance(model) && loaders.get(i).handles(model))
                found.add(loaders.get(i));
        }
        return found;
    }
}
