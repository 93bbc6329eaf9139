/*
 * Recognises media store URIs by scheme and authority alone, so a null URI, a file URI or another
 * provider's content URI gives false.
 */
package app.uri;

import android.content.ContentResolver;
import android.net.Uri;

public final class UriChecks {
    private UriChecks() {
    }

    /** True for a content URI of the media store, such as content://media/external/images/media/5. */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null
                && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && "media".equals(uri.getAuthority());
    }
}
