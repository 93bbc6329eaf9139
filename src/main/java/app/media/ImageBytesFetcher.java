package app.media;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class ImageBytesFetcher implements com.bumptech.glide.load.data.e_2 {

    public Context context;
    public String path;

    @Override
    public final void a() {

    }

    @Override
    public final void b() {}

    /**
     * Matches the type of the stream passed to callback.h below.
     */
    @Override
    public final Class c() {
        return InputStream.class;
    }

    /**
     * An empty byte array is reported as a failure through callback.d instead of an empty stream.
     */
    @Override
    public final void e(com.bumptech.glide.g_2 priority, com.bumptech.glide.load.data.d callback) {
        byte[] imageBytes = ImageUtils.readImageBytes(this.context, this.path);
        if (imageBytes.length == 0)
            callback.d(new Exception("Failed to load image bytes for: "+ this.path));
        else
            callback.h(new ByteArrayInputStream(imageBytes));
    }

    @Override
    public final int f() {
        return 1;
    }
}
