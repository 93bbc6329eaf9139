/*
 * Parcels a connection result in a tagged layout. writeToParcel opens an object header, writes
 * each field under its tag, and closes the header with the position the opening call returned.
 * Reading back goes through the shared MultiTypeCreator.
 */
package connection;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;
import app.quiz.QuizFragment;

/**
 * The outcome of a connection attempt: a status code, an optional intent that resolves the
 * failure and a message. Tagged layout: 1 version, 2 status code, 3 resolution, 4 message.
 */
public final class ConnectionResult implements Parcelable {

    public static final Parcelable.Creator<ConnectionResult> CREATOR = new MultiTypeCreator(4);

    public final int version;
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionResult(int version, int statusCode, PendingIntent resolution, String message) {
        this.version = version;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = QuizFragment.beginObjectHeader(parcel, 20293);
        // Each int is written as a raw header of size 4 followed by the value, while the helpers
        // write the resolution and the message.
        QuizFragment.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        QuizFragment.writeHeader(parcel, 2, 4);
        parcel.writeInt(statusCode);
        QuizFragment.writeParcelable(parcel, 3, resolution, flags);
        QuizFragment.writeString(parcel, 4, message);
        // This must come after every field, because it closes the object begun at start.
        QuizFragment.finishObjectHeader(parcel, start);
    }
}
