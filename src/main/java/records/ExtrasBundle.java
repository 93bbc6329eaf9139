/*
 * Wraps an event's parameter Bundle so it can cross a Parcel; writeToParcel frames it as one
 * tagged object, and reading back is left to the shared creator.
 */
package records;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;
import app.quiz.QuizFragment;

/** The parameters of an event. Tagged layout: 2 bundle. */
public final class ExtrasBundle implements Parcelable {

    public static final Parcelable.Creator<ExtrasBundle> CREATOR = new MultiTypeCreator(23);

    public final Bundle bundle;

    public ExtrasBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is handed to finishObjectHeader, so every field write must
        // come between these two calls.
        int start = QuizFragment.beginObjectHeader(parcel, 20293);
        QuizFragment.writeParcelable(parcel, 2, bundle, flags);
        QuizFragment.finishObjectHeader(parcel, start);
    }
}
