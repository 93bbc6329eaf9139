/*
 * Holds one shared scratch array, empty (null) at start; the class itself can't be instantiated.
 */
package app.buffer;

import java.util.concurrent.atomic.AtomicReference;

public final class ByteBuffers {
    /**
     * One scratch array that buffer copies may borrow and hand back.
     */
    public static final AtomicReference<byte[]> bufferRef = new AtomicReference<>();

    private ByteBuffers() {
    }
}
