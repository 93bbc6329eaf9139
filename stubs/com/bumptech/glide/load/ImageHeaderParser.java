/*
 * Stand-in for Glide's image header parser type: holds the image types a header parser answers.
 */
package com.bumptech.glide.load;

public interface ImageHeaderParser {
    enum ImageType {
        JPEG,
        /**
         * Glide's also has GIF, WEBP, PNG_A.
         */
        PNG,
        UNKNOWN
    }
}
