/*
 * Wraps a Bundle so it can be written as a tagged parcel object, with the bundle under field id 1.
 */
package records;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;
import app.quiz.QuizFragment;

/** A Bundle of values. Tagged layout: 1 bundle. */
public final class DataBundle implements Parcelable {

    public static final Parcelable.Creator<DataBundle> CREATOR = new MultiTypeCreator(22);

    public final Bundle bundle;

    public DataBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields must be written between beginObjectHeader and finishObjectHeader, which takes the
        // position that the begin call returned.
        int start = QuizFragment.beginObjectHeader(parcel, 20293);
        QuizFragment.writeParcelable(parcel, 1, bundle, flags);
        QuizFragment.finishObjectHeader(parcel, start);
    }
}
