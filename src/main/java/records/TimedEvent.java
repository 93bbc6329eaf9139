/*
 * Writes a named, timed count as a tagged parcel object with ids 1 to 3.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;
import app.quiz.QuizFragment;

/** A named event with its time and a count. Tagged layout: 1 name, 2 time, 3 count. */
public final class TimedEvent implements Parcelable {

    public static final Parcelable.Creator<TimedEvent> CREATOR = new MultiTypeCreator(25);

    public final int count;
    public final long time;
    public final String name;

    /**
     * The constructor order is count, time, name, the reverse of the tag ids, so positional calls
     * must not follow the layout comment.
     */
    public TimedEvent(int count, long time, String name) {
        this.count = count;
        this.time = time;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = QuizFragment.beginObjectHeader(parcel, 20293);
        QuizFragment.writeString(parcel, 1, name);
        // time uses size 8 for its long, and count uses size 4 for its int.
        QuizFragment.writeHeader(parcel, 2, 8);
        parcel.writeLong(time);
        QuizFragment.writeHeader(parcel, 3, 4);
        parcel.writeInt(count);
        QuizFragment.finishObjectHeader(parcel, start);
    }
}
