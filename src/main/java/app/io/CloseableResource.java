/*
 * Marker interface adding no members beyond Closeable's single close method.
 */
package app.io;

import java.io.Closeable;

public interface CloseableResource extends Closeable {
}
