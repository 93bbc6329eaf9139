/*
 * Writes one logged event as a tagged parcel object. Name and origin are strings, the parameters
 * are a nested ExtrasBundle object and the time is a fixed-size long. No field uses id 1.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;
import app.quiz.QuizFragment;

/** A logged event. Tagged layout: 2 name, 3 parameters, 4 origin, 5 time. */
public final class EventRecord implements Parcelable {

    public static final Parcelable.Creator<EventRecord> CREATOR = new MultiTypeCreator(24);

    public final String name;
    public final ExtrasBundle params;
    public final String origin;
    public final long time;

    public EventRecord(String name, ExtrasBundle params, String origin, long time) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = QuizFragment.beginObjectHeader(parcel, 20293);
        QuizFragment.writeString(parcel, 2, name);
        QuizFragment.writeParcelable(parcel, 3, params, flags);
        QuizFragment.writeString(parcel, 4, origin);
        // The writeHeader size must match what follows: 8 for this writeLong, just as 4 is used
        // before ints elsewhere.
        QuizFragment.writeHeader(parcel, 5, 8);
        parcel.writeLong(time);
        QuizFragment.finishObjectHeader(parcel, start);
    }
}
