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
 * a ParcelFileDescriptor opened for reading. The opened data is closed by a().
 */
public final class UriFetcher implements com.bumptech.glide.load.data.e_2 {
    // The data class each kind yields, by kind (0 a stream, 1 a file descriptor), shared by all fetchers.
    public static final Class[] SHARED = {InputStream.class, ParcelFileDescriptor.class};

    public final Context context;
    public final int kind;
    public final Uri uri;
    // What e() opened, or null.
    public Closeable data;

    public UriFetcher(Context context, int kind, Uri uri) {
        this.context = context;
        this.kind = kind;
        this.uri = uri;
    }

    /** cleanup(): closes what e() opened. */
    @Override
    public final void a() {
        if (data != null) {
            try {
                data.close();
            } catch (IOException ignored) {
                // Nothing more to release.
            }
        }
    }

    /** cancel(): the data is opened at once in e(), so there is nothing to stop. */
    @Override
    public final void b() {
    }

    @Override
    public final Class c() {
        return SHARED[kind == 0 ? 0 : 1];
    }

    /** Opens the URI and hands the data to callback.h, or the failure to callback.d. */
    @Override
    public final void e(com.bumptech.glide.g_2 priority, com.bumptech.glide.load.data.d callback) {
        ContentResolver resolver = context.getContentResolver();
        try {
            if (kind == 0) {
                data = resolver.openInputStream(uri);
            } else {
                data = resolver.openFileDescriptor(uri, "r");
            }
            if (data == null) {
                throw new FileNotFoundException("No data for " + uri);
            }
        } catch (FileNotFoundException e) {
            callback.d(e);
            return;
        }
        callback.h(data);
    }

    /** The data is local. */
    @Override
    public final int f() {
        return 1;
    }
}
