/*
 * Base for parcelable records that carry one PendingIntent, which subclasses set once through the
 * protected constructor.
 */
package intents;

import android.app.PendingIntent;
import android.os.Parcelable;

/** A record that carries a PendingIntent. */
public abstract class IntentHolder implements Parcelable {

    public final PendingIntent intent;

    protected IntentHolder(PendingIntent intent) {
        this.intent = intent;
    }
}
