/*
 * Stand-in for Play services' Status: a call's status code and message, with the intent that
 * resolves it and the connection result behind it, parcelled in the tagged layout (1 code,
 * 2 message, 3 resolution, 4 connection result).
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;
import app.quiz.QuizFragment;
import connection.ConnectionResult;

public final class Status implements Parcelable {

    public static final Parcelable.Creator<Status> CREATOR = new MultiTypeCreator(8);

    public final int statusCode;
    public final String message;
    public final PendingIntent resolution;
    public final ConnectionResult connectionResult;

    public Status(int statusCode, String message, PendingIntent resolution, ConnectionResult connectionResult) {
        this.statusCode = statusCode;
        this.message = message;
        this.resolution = resolution;
        this.connectionResult = connectionResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = QuizFragment.beginObjectHeader(parcel, 20293);
        QuizFragment.writeHeader(parcel, 1, 4);
        parcel.writeInt(statusCode);
        QuizFragment.writeString(parcel, 2, message);
        QuizFragment.writeParcelable(parcel, 3, resolution, flags);
        QuizFragment.writeParcelable(parcel, 4, connectionResult, flags);
        QuizFragment.finishObjectHeader(parcel, start);
    }
}
