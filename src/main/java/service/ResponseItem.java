/*
 * Holds the record of one timed service call and writes it into a Parcel in a tagged layout. Each
 * field goes under its number, either behind a size header or through writeString, all between the
 * object header opened at the start and closed with the position that opening returned. Reading
 * back is left to the shared MultiTypeCreator in CREATOR, so the tags and sizes written here have
 * to match what that creator reads.
 */
package service;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;
import app.quiz.QuizFragment;

/**
 * One timed service call. Tagged layout: 1 method key, 2 result code, 3 connection code,
 * 4 start time, 5 end time, 6 module id, 7 entry point, 8 service id, 9 latency (-1 when absent).
 */
public final class ResponseItem implements Parcelable {

    /**
     * The platform rebuilds an item from a Parcel through CREATOR, and the shared creator picks
     * its reader by the number given, so that number and the tags written below belong together.
     */
    public static final Parcelable.Creator<ResponseItem> CREATOR = new MultiTypeCreator(10);

    public final int methodKey;
    public final int resultCode;
    public final int connectionCode;
    public final long startTime;
    public final long endTime;
    public final String moduleId;
    public final String entryPoint;
    public final int serviceId;
    public final int latency;

    public ResponseItem(int methodKey, int resultCode, int connectionCode, long startTime, long endTime,
                        String moduleId, String entryPoint, int serviceId, int latency) {
        this.methodKey = methodKey;
        this.resultCode = resultCode;
        this.connectionCode = connectionCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.moduleId = moduleId;
        this.entryPoint = entryPoint;
        this.serviceId = serviceId;
        this.latency = latency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start position is handed to finishObjectHeader at the very end, so every
        // field written in between belongs to this one object.
        int start = QuizFragment.beginObjectHeader(parcel, 20293);
        // A fixed-size field gets a header with its tag and byte count (4 for an int, 8 for a
        // long) right before the value, and that count must match the value written after it.
        QuizFragment.writeHeader(parcel, 1, 4);
        parcel.writeInt(methodKey);
        QuizFragment.writeHeader(parcel, 2, 4);
        parcel.writeInt(resultCode);
        QuizFragment.writeHeader(parcel, 3, 4);
        parcel.writeInt(connectionCode);
        QuizFragment.writeHeader(parcel, 4, 8);
        parcel.writeLong(startTime);
        QuizFragment.writeHeader(parcel, 5, 8);
        parcel.writeLong(endTime);
        // writeString takes the tag itself, so fields 6 and 7 get no separate writeHeader call.
        QuizFragment.writeString(parcel, 6, moduleId);
        QuizFragment.writeString(parcel, 7, entryPoint);
        QuizFragment.writeHeader(parcel, 8, 4);
        parcel.writeInt(serviceId);
        QuizFragment.writeHeader(parcel, 9, 4);
        parcel.writeInt(latency);
        QuizFragment.finishObjectHeader(parcel, start);
    }
}
