/*
 * Writes a property as one tagged parcel object. Version, name and time are always written, while
 * each of the four value fields is written only when set. Example: a property with only
 * stringValue set writes ids 1, 2, 3, 6 and 7, with 6 going through writeString.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;
import app.quiz.QuizFragment;

/**
 * A named property with a value of one kind (long, float, string or double). Tagged layout:
 * 1 version, 2 name, 3 time, 4 long value, 5 float value, 6 string value, 7 origin,
 * 8 double value; an absent number is null.
 */
public final class SummaryRecord implements Parcelable {

    public static final Parcelable.Creator<SummaryRecord> CREATOR = new MultiTypeCreator(26);

    public final int version;
    public final String name;
    public final long time;
    /**
     * The boxed number fields use null to mean absent.
     */
    public final Long longValue;
    public final Float floatValue;
    public final String stringValue;
    public final String origin;
    public final Double doubleValue;

    public SummaryRecord(int version, String name, long time, Long longValue, Float floatValue,
                         String stringValue, String origin, Double doubleValue) {
        this.version = version;
        this.name = name;
        this.time = time;
        this.longValue = longValue;
        this.floatValue = floatValue;
        this.stringValue = stringValue;
        this.origin = origin;
        this.doubleValue = doubleValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = QuizFragment.beginObjectHeader(parcel, 20293);
        QuizFragment.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        QuizFragment.writeString(parcel, 2, name);
        QuizFragment.writeHeader(parcel, 3, 8);
        parcel.writeLong(time);
        if (longValue != null) {
            QuizFragment.writeHeader(parcel, 4, 8);
            // The null check above guards the unboxing, so writeLong never receives null here.
            parcel.writeLong(longValue);
        }
        if (floatValue != null) {
            QuizFragment.writeHeader(parcel, 5, 4);
            // Floats take size 4 and doubles take size 8, matching writeFloat and writeDouble.
            parcel.writeFloat(floatValue);
        }
        QuizFragment.writeString(parcel, 6, stringValue);
        QuizFragment.writeString(parcel, 7, origin);
        if (doubleValue != null) {
            QuizFragment.writeHeader(parcel, 8, 8);
            parcel.writeDouble(doubleValue);
        }
        // Called after the last optional field so that whatever was written falls inside the
        // record.
        QuizFragment.finishObjectHeader(parcel, start);
    }
}
