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
public final class ThumbnailFetcher implements com.bumptech.glide.load.data.e_2 {
    public final Uri uri;
    public final ThumbnailQuery query;
    public final ContentResolver contentResolver;
    // The stream e() opened, or null.
    public InputStream stream;

    public ThumbnailFetcher(Uri uri, ThumbnailQuery query, ContentResolver contentResolver) {
        this.uri = uri;
        this.query = query;
        this.contentResolver = contentResolver;
    }

    public static ThumbnailFetcher create(Context context, Uri uri, ThumbnailQuery query) {
        return new ThumbnailFetcher(uri, query, context.getContentResolver());
    }

    /** cleanup(): closes the stream e() opened. */
    @Override
    public final void a() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
                // Nothing more to release.
            }
        }
    }

    /** cancel(): the stream is opened at once in e(), so there is nothing to stop. */
    @Override
    public final void b() {
    }

    @Override
    public final Class c() {
        return InputStream.class;
    }

    /**
     * Hands the thumbnail stream to callback.h. A missing or empty thumbnail file goes to
     * callback.d.
     */
    @Override
    public final void e(com.bumptech.glide.g_2 priority, com.bumptech.glide.load.data.d callback) {
        try {
            String path = query.findPath(uri);
            File file = path == null ? null : new File(path);
            if (file == null || !file.isFile() || file.length() == 0) {
                throw new FileNotFoundException("No thumbnail for " + uri);
            }
            stream = contentResolver.openInputStream(Uri.fromFile(file));
            if (stream == null) {
                throw new FileNotFoundException("Cannot open thumbnail " + path);
            }
        } catch (FileNotFoundException e) {
            callback.d(e);
            return;
        }
        callback.h(stream);
    }

    /** The data is local. */
    @Override
    public final int f() {
        return 1;
    }
}
