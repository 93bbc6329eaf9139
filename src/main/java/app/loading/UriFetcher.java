/*
 * getDataClass and loadData both branch on kind being 0, so the class reported and the object
 * passed to onDataReady always agree. The opened object is held in data between loadData and
 * cleanup, so cleanup is meant to follow loadData on the same fetcher.
 */
package app.loading;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the data of a URI through the content resolver: kind 0 as an InputStream, any other kind as
 * a ParcelFileDescriptor opened for reading. The opened data is closed by cleanup().
 */
public final class UriFetcher implements com.bumptech.glide.load.data.DataFetcher {
    // The data class each kind yields, by kind (0 a stream, 1 a file descriptor), shared by all fetchers.
    public static final Class[] SHARED = {InputStream.class, ParcelFileDescriptor.class};

    public final Context context;
    public final int kind;
    public final Uri uri;
    // What loadData opened, or null.
    public Closeable data;

    public UriFetcher(Context context, int kind, Uri uri) {
        this.context = context;
        this.kind = kind;
        this.uri = uri;
    }

    /** Closes what loadData opened. */
    @Override
    public final void cleanup() {
        // When loadData never ran, or the resolver gave null, there is nothing to close; a close
        // error is swallowed since the data is being let go anyway.
        if (data != null) {
            try {
                data.close();
            } catch (IOException ignored) {
                // Nothing more to release.
            }
        }
    }

    /** The data is opened at once in loadData, so there is nothing to stop. */
    @Override
    public final void cancel() {
    }

    @Override
    public final Class getDataClass() {
        // Any kind but 0 maps to index 1, so kinds 1, 2 or -1 all report ParcelFileDescriptor and
        // the index never leaves the array.
        return SHARED[kind == 0 ? 0 : 1];
    }

    /** Opens the URI and hands the data to callback.onDataReady, or the failure to onLoadFailed. */
    @Override
    public final void loadData(com.bumptech.glide.Priority priority, com.bumptech.glide.load.data.DataFetcher.DataCallback callback) {
        ContentResolver resolver = context.getContentResolver();
        try {
            if (kind == 0) {
                data = resolver.openInputStream(uri);
            } else {
                data = resolver.openFileDescriptor(uri, "r");
            }
            // The resolver may return null instead of throwing; this routes that case into the
            // same FileNotFoundException path so the callback gets onLoadFailed.
            if (data == null) {
                throw new FileNotFoundException("No data for " + uri);
            }
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
            // Returning here keeps onDataReady from running after a failure, so the callback hears
            // exactly one outcome.
            return;
        }
        // onDataReady sits outside the try, so a FileNotFoundException thrown inside the callback
        // is not reported as a load failure.
        callback.onDataReady(data);
    }

    /** The data is local. */
    @Override
    public final int getDataSource() {
        return 1;
    }
}
