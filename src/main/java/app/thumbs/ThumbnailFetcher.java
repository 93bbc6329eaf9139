/*
 * Fetches media store thumbnails for Glide. loadData asks ThumbnailQuery for the thumbnail's file
 * path, checks that the file exists and is not empty, opens it through the ContentResolver, and
 * reports either the stream or the failure to Glide's callback. The opened stream stays in a field
 * so that cleanup, called once the data has been used, can close it.
 */
package app.thumbs;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the media store's thumbnail of a media URI as an InputStream, found through its query.
 */
public final class ThumbnailFetcher implements com.bumptech.glide.load.data.DataFetcher {
    public final Uri uri;
    public final ThumbnailQuery query;
    public final ContentResolver contentResolver;
    // The stream loadData opened, or null.
    public InputStream stream;

    public ThumbnailFetcher(Uri uri, ThumbnailQuery query, ContentResolver contentResolver) {
        this.uri = uri;
        this.query = query;
        this.contentResolver = contentResolver;
    }

    /**
     * Takes the resolver from the context, so callers only need to pass a context.
     */
    public static ThumbnailFetcher create(Context context, Uri uri, ThumbnailQuery query) {
        return new ThumbnailFetcher(uri, query, context.getContentResolver());
    }

    /** Closes the stream loadData opened. */
    @Override
    public final void cleanup() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
                // Nothing more to release.
            }
        }
    }

    /** The stream is opened at once in loadData, so there is nothing to stop. */
    @Override
    public final void cancel() {
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Hands the thumbnail stream to callback.onDataReady. A missing or empty thumbnail file goes
     * to callback.onLoadFailed.
     */
    @Override
    public final void loadData(com.bumptech.glide.Priority priority, com.bumptech.glide.load.data.DataFetcher.DataCallback callback) {
        try {
            String path = query.findPath(uri);
            File file = path == null ? null : new File(path);
            // An empty file counts as a missing one, so a zero-byte thumbnail is reported as a
            // failure instead of being decoded.
            if (file == null || !file.isFile() || file.length() == 0) {
                throw new FileNotFoundException("No thumbnail for " + uri);
            }
            // openInputStream accepts file URIs, so the found path is wrapped with Uri.fromFile.
            stream = contentResolver.openInputStream(Uri.fromFile(file));
            if (stream == null) {
                throw new FileNotFoundException("Cannot open thumbnail " + path);
            }
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
            return;
        }
        // This call sits outside the try, so an exception thrown by the callback does not become
        // onLoadFailed.
        callback.onDataReady(stream);
    }

    /** The data is local. */
    @Override
    public final int getDataSource() {
        return 1;
    }
}
