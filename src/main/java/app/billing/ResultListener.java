/*
 * A single callback; the list is raw, so callers cast its elements themselves.
 */
package app.billing;

import java.util.List;

/**
 * Told when the purchased items are loaded or change.
 */
public interface ResultListener {
    void onItemsLoaded(List items);
}
