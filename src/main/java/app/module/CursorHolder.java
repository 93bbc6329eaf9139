/*
 * A mutable single-field box for a Cursor; it starts as null and callers set and read it directly.
 */
package app.module;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor = null;

    public CursorHolder() {
    }
}
