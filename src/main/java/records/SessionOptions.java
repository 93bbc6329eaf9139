/*
 * Writes a conditional property as one tagged parcel object with ids 2 to 12 in order. The
 * property is a nested SummaryRecord and the three lifecycle events are nested EventRecord
 * objects. Times are fixed-size longs and the active flag is an int. The parcel flags passed in
 * are handed on to every nested object.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;
import app.quiz.QuizFragment;

/**
 * A conditional property: set when its trigger event is logged, with the events logged when it
 * times out, is triggered or expires. Tagged layout: 2 package, 3 origin, 4 property,
 * 5 created, 6 active, 7 trigger event name, 8 timed-out event, 9 trigger timeout,
 * 10 triggered event, 11 time to live, 12 expired event.
 */
public final class SessionOptions implements Parcelable {

    public static final Parcelable.Creator<SessionOptions> CREATOR = new MultiTypeCreator(21);

    public final String packageName;
    public final String origin;
    /**
     * The property the record sets, written under id 4 as a nested object.
     */
    public final SummaryRecord property;
    public final long created;
    public final boolean active;
    public final String triggerEventName;
    public final EventRecord timedOutEvent;
    public final long triggerTimeout;
    public final EventRecord triggeredEvent;
    public final long timeToLive;
    public final EventRecord expiredEvent;

    /**
     * Argument order follows tag ids 2 to 12, so each parameter lines up with its write below.
     */
    public SessionOptions(String packageName, String origin, SummaryRecord property, long created, boolean active,
                          String triggerEventName, EventRecord timedOutEvent, long triggerTimeout,
                          EventRecord triggeredEvent, long timeToLive, EventRecord expiredEvent) {
        this.packageName = packageName;
        this.origin = origin;
        this.property = property;
        this.created = created;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = QuizFragment.beginObjectHeader(parcel, 20293);
        QuizFragment.writeString(parcel, 2, packageName);
        QuizFragment.writeString(parcel, 3, origin);
        // Each nested object opens and finishes its own header inside this record's, so its field
        // ids stay separate from ids 2 to 12 here.
        QuizFragment.writeParcelable(parcel, 4, property, flags);
        QuizFragment.writeHeader(parcel, 5, 8);
        parcel.writeLong(created);
        QuizFragment.writeHeader(parcel, 6, 4);
        // active goes out as 1 or 0 behind a size-4 header, while the longs around it use size 8.
        parcel.writeInt(active ? 1 : 0);
        QuizFragment.writeString(parcel, 7, triggerEventName);
        QuizFragment.writeParcelable(parcel, 8, timedOutEvent, flags);
        QuizFragment.writeHeader(parcel, 9, 8);
        parcel.writeLong(triggerTimeout);
        QuizFragment.writeParcelable(parcel, 10, triggeredEvent, flags);
        QuizFragment.writeHeader(parcel, 11, 8);
        parcel.writeLong(timeToLive);
        QuizFragment.writeParcelable(parcel, 12, expiredEvent, flags);
        // Must stay after the last field so that the expired event at id 12 lands inside the
        // record.
        QuizFragment.finishObjectHeader(parcel, start);
    }
}
