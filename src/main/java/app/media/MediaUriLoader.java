/*
 * Builds load requests for one of four model kinds chosen at construction: asset path strings,
 * MediaStore Uris, and small image or video thumbnails. handles decides whether a model fits the
 * kind, and buildLoadData then pairs a key built from the model with a fetcher for it. Both switch
 * on the same kind value, so the model's runtime type must match the kind or the casts throw. The
 * thumbnail kinds return null when a request does not qualify.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.decode.VideoDecoder;
import app.keys.ModelKey;
import app.loading.DataLoader;
import app.loading.LoadResult;
import app.loading.UriFetcher;
import app.options.LoadOptions;
import app.thumbs.ThumbnailFetcher;
import app.thumbs.ThumbnailQuery;
import app.uri.UriChecks;

public final class MediaUriLoader implements DataLoader {
    /**
     * Selects the branch in both handles and buildLoadData: 0 is an asset path, 1 a MediaStore
     * Uri, 2 an image thumbnail, and any other value a video thumbnail.
     */
    public final int kind;
    public Context context;

    public MediaUriLoader() {
        this.kind = 0;
    }

    @Override
    public final LoadResult buildLoadData(Object model, int width, int height, LoadOptions options) {
        switch (kind){
            case 0:{
                String assetPath = (String) model;
                ModelKey key = new ModelKey(assetPath);
                ImageBytesFetcher fetcher = new ImageBytesFetcher();
                fetcher.context = this.context;
                fetcher.path = assetPath;
                return new LoadResult(key, fetcher);
            }
            case 1:{
                Uri uri = (Uri) model;
                ModelKey key = new ModelKey(uri);
                Object shared = UriFetcher.SHARED;
                UriFetcher fetcher = new UriFetcher(this.context, 0, uri);

                return new LoadResult(key, fetcher);
            }
            case 2:{
                LoadResult loaderData = null;
                Uri uri = (Uri) model;
                // Only known sizes count: a width or height of Integer.MIN_VALUE is rejected, and
                // both must fit within 512 by 384, so 512x384 qualifies while 513x100 returns
                // null.
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    ModelKey key = new ModelKey(uri);

                    Object shared = ThumbnailQuery.SHARED;
                    ContentResolver contentResolver = this.context.getContentResolver();
                    // The second argument picks the thumbnail query kind; this branch passes 0 and
                    // the video branch passes 1.
                    ThumbnailQuery query = new ThumbnailQuery(contentResolver, 0);
                    ThumbnailFetcher fetcher = ThumbnailFetcher.create(this.context, uri, query);
                    loaderData = new LoadResult(key, fetcher);
                }

                return loaderData;
            }
            default:{
                LoadResult loaderData = null;
                Uri uri = (Uri) model;
                boolean isSmallSize = width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;

                if (isSmallSize) {
                    // Video thumbnails also need the FRAME_TIME option set to exactly -1; an
                    // absent option or any other time yields null.
                    Long frameTime = (Long) options.get(VideoDecoder.FRAME_TIME);
                    if (frameTime != null && frameTime.longValue() == -1L) {
                        ModelKey key = new ModelKey(uri);

                        Object shared = ThumbnailQuery.SHARED;
                        ContentResolver contentResolver = this.context.getContentResolver();
                        ThumbnailQuery query = new ThumbnailQuery(contentResolver, 1);
                        ThumbnailFetcher fetcher = ThumbnailFetcher.create(this.context, uri, query);

                        loaderData = new LoadResult(key, fetcher);
                    }
                }

                return loaderData;
            }
        }
    }

    @Override
    public final boolean handles(Object data) {
        switch (kind){
            case 0:{
                String path = (String) data;
                return true;
            }
            case 1:{
                Uri uri1 = (Uri) data;
                return UriChecks.isMediaStoreUri(uri1);
            }
            case 2:{
                Uri uri2 = (Uri) data;
                // The image and video thumbnail kinds split MediaStore Uris on whether any path
                // segment equals video.
                return UriChecks.isMediaStoreUri(uri2) && !uri2.getPathSegments().contains("video");
            }
            default:{
                Uri uri3 = (Uri) data;
                return UriChecks.isMediaStoreUri(uri3) && (uri3).getPathSegments().contains("video");
            }
        }
    }

    /**
     * Kinds 2 and 3 keep the application context rather than the one passed in; the others store
     * it as given.
     */
    public MediaUriLoader(Context context, int idx) {
        this.kind = idx;
        switch (idx){
            case 0:{
                this.context = context;
                break;
            }
            case 1:{
                this.context = context;
                break;
            }
            case 2:{
                this.context = context.getApplicationContext();
                break;
            }
            case 3:{
                this.context = context.getApplicationContext();
                break;
            }
            default:
                this.context = context;
                break;
        }
    }

}
