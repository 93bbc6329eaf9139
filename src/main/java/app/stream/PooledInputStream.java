/*
 * A BufferedInputStream whose working array comes from a BufferPool and goes back to it on close.
 */
package app.stream;

import app.pool.BufferPool;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Buffers a stream so that it supports mark and reset, with its buffer taken from pool and handed
 * back on close.
 */
public final class PooledInputStream extends BufferedInputStream {
    public final BufferPool pool;

    public PooledInputStream(InputStream in, BufferPool pool) {
        // The 1-byte buffer made by super is replaced at once by a pooled array at least 64 KiB
        // long.
        super(in, 1);
        this.pool = pool;
        this.buf = pool.get(64 * 1024);
    }

    @Override
    public void close() throws IOException {
        // Read before super.close, which sets buf to null. A second close then finds null and
        // returns nothing to the pool.
        byte[] buffer = buf;
        super.close();
        if (buffer != null) {
            pool.put(buffer);
        }
    }
}
