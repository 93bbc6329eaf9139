package app.media;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class ImageBytesFetcher implements com.bumptech.glide.load.data.DataFetcher {

    public Context context;
    public String path;

    @Override
    public final void cleanup() {

    }

    @Override
    public final void cancel() {}

    /**
     * Matches the type of the stream passed to callback.onDataReady below.
     */
    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * An empty byte array is reported as a failure through callback.onLoadFailed instead of an empty
     * stream.
     */
    @Override
    public final void loadData(com.bumptech.glide.Priority priority, com.bumptech.glide.load.data.DataFetcher.DataCallback callback) {
        byte[] imageBytes = ImageUtils.readImageBytes(this.context, this.path);
        if (imageBytes.length == 0)
            callback.onLoadFailed(new Exception("Failed to load image bytes for: "+ this.path));
        else
            callback.onDataReady(new ByteArrayInputStream(imageBytes));
    }

    @Override
    public final int getDataSource() {
        return 1;
    }
}
