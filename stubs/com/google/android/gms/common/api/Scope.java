/*
 * Stand-in for Play services' Scope: an access scope named by a URI, parcelled in the tagged
 * layout (1 version, 2 scope URI).
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;
import app.quiz.QuizFragment;

public final class Scope implements Parcelable {

    public static final Parcelable.Creator<Scope> CREATOR = new MultiTypeCreator(7);

    public final int version;
    public final String scopeUri;

    public Scope(int version, String scopeUri) {
        this.version = version;
        this.scopeUri = scopeUri;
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
        QuizFragment.writeString(parcel, 2, scopeUri);
        QuizFragment.finishObjectHeader(parcel, start);
    }
}
