/*
 * Parcels a connection status in the same tagged layout: an object header, each field under its
 * tag in tag order, and then the header closed with the opening position.
 */
package connection;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;
import app.quiz.QuizFragment;

/**
 * Whether a connection is up, with a message and two codes. Tagged layout: 1 connected,
 * 2 message, 3 status code, 4 reason code.
 */
public final class ConnectionStatus implements Parcelable {

    public static final Parcelable.Creator<ConnectionStatus> CREATOR = new MultiTypeCreator(6);

    public final boolean connected;
    public final String message;
    public final int statusCode;
    public final int reasonCode;

    public ConnectionStatus(boolean connected, String message, int statusCode, int reasonCode) {
        this.connected = connected;
        this.message = message;
        this.statusCode = statusCode;
        this.reasonCode = reasonCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = QuizFragment.beginObjectHeader(parcel, 20293);
        QuizFragment.writeHeader(parcel, 1, 4);
        // The boolean is written as an int, 1 for true and 0 for false, under a size-4 header.
        parcel.writeInt(connected ? 1 : 0);
        QuizFragment.writeString(parcel, 2, message);
        QuizFragment.writeHeader(parcel, 3, 4);
        parcel.writeInt(statusCode);
        QuizFragment.writeHeader(parcel, 4, 4);
        parcel.writeInt(reasonCode);
        // Closing last makes the object cover every field written since start.
        QuizFragment.finishObjectHeader(parcel, start);
    }
}
