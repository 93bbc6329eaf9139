package app.image;

import app.pool.BufferPool;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads an image's header to tell its type and its orientation.
 */
public interface HeaderParser {
    /**
     * The orientation the header gives, or -1 when this parser cannot tell. Temporary arrays may
     * come from pool.
     */
    int getOrientation(InputStream stream, BufferPool pool) throws IOException;

    /**
     * The type of the image in stream, or UNKNOWN when this parser cannot tell.
     */
    ImageType getType(InputStream stream) throws IOException;

    /**
     * The type of the image in buffer, or UNKNOWN when this parser cannot tell.
     */
    ImageType getType(ByteBuffer buffer) throws IOException;
}
