/*
 * Looks up a media item's mini thumbnail in the media store. query filters on thumbnail kind and
 * item id, using the image table or the video table according to kind. findPath then reads the
 * first row's path and always closes the cursor.
 */
package app.thumbs;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Finds the file of the media store's small thumbnail for an image (kind 0) or a video (kind 1).
 */
public final class ThumbnailQuery {
    // The column read, the same for both kinds.
    public static final String[] SHARED = {MediaStore.MediaColumns.DATA};

    public final ContentResolver contentResolver;
    public final int kind;

    public ThumbnailQuery(ContentResolver contentResolver, int kind) {
        this.contentResolver = contentResolver;
        this.kind = kind;
    }

    /**
     * The thumbnail rows of the media item whose id ends uri, with the file path in column 0.
     * May be null when the provider answers nothing.
     */
    public Cursor query(Uri uri) {
        String id = uri.getLastPathSegment();
        if (kind == 0) {
            return contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, SHARED,
                    MediaStore.Images.Thumbnails.KIND + " = ? AND " + MediaStore.Images.Thumbnails.IMAGE_ID + " = ?",
                    new String[]{String.valueOf(MediaStore.Images.Thumbnails.MINI_KIND), id}, null);
        }
        // Any kind other than 0 uses the video thumbnail table.
        return contentResolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, SHARED,
                MediaStore.Video.Thumbnails.KIND + " = ? AND " + MediaStore.Video.Thumbnails.VIDEO_ID + " = ?",
                new String[]{String.valueOf(MediaStore.Video.Thumbnails.MINI_KIND), id}, null);
    }

    /** The thumbnail's file path, or null when the media store has none. */
    public String findPath(Uri uri) {
        Cursor cursor = query(uri);
        if (cursor == null) {
            return null;
        }
        try {
            // When there are several rows only the first is used, and no rows gives null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
