/*
 * Writes a service's call-record options as a tagged parcel object of five fixed-size int fields,
 * ids 1 to 5, with the two booleans carried as 1 or 0. RequestOptions nests it as its field 1.
 */
package service;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;
import app.quiz.QuizFragment;

/**
 * Which call records a service keeps and how they are batched. Tagged layout: 1 version,
 * 2 invocations enabled, 3 timing enabled, 4 batch period, 5 largest batch.
 */
public final class ConnectionOptions implements Parcelable {

    public static final Parcelable.Creator<ConnectionOptions> CREATOR = new MultiTypeCreator(11);

    public final int version;
    public final boolean invocationsEnabled;
    public final boolean timingEnabled;
    public final int batchPeriod;
    public final int maxBatch;

    /**
     * Argument order matches ids 1 to 5.
     */
    public ConnectionOptions(int version, boolean invocationsEnabled, boolean timingEnabled, int batchPeriod, int maxBatch) {
        this.version = version;
        this.invocationsEnabled = invocationsEnabled;
        this.timingEnabled = timingEnabled;
        this.batchPeriod = batchPeriod;
        this.maxBatch = maxBatch;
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
        QuizFragment.writeHeader(parcel, 2, 4);
        // Example: invocationsEnabled true and timingEnabled false write 1 under id 2 and 0 under
        // id 3, each behind a size-4 header.
        parcel.writeInt(invocationsEnabled ? 1 : 0);
        QuizFragment.writeHeader(parcel, 3, 4);
        parcel.writeInt(timingEnabled ? 1 : 0);
        QuizFragment.writeHeader(parcel, 4, 4);
        parcel.writeInt(batchPeriod);
        QuizFragment.writeHeader(parcel, 5, 4);
        parcel.writeInt(maxBatch);
        // Must come after maxBatch so that id 5 falls inside the object opened above.
        QuizFragment.finishObjectHeader(parcel, start);
    }
}
