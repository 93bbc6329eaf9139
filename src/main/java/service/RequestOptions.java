/*
 * Writes one connection's call-record settings as a tagged parcel object. The service's
 * ConnectionOptions is nested under id 1, two flags and a count are size-4 ints, and the allow and
 * deny key lists are variable-length int arrays. Null lists are left out rather than written
 * empty.
 */
package service;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;
import app.quiz.QuizFragment;

/**
 * Call-record settings of one connection. Tagged layout: 1 the service's options, 2 invocations
 * enabled, 3 timing enabled, 4 allowed method keys, 5 most calls logged, 6 denied method keys.
 */
public final class RequestOptions implements Parcelable {

    public static final Parcelable.Creator<RequestOptions> CREATOR = new MultiTypeCreator(13);

    public final ConnectionOptions options;
    public final boolean invocationsEnabled;
    public final boolean timingEnabled;
    /**
     * null leaves id 4 out of the parcel, which differs from an empty array, which is still
     * written.
     */
    public final int[] allowList;
    public final int maxLogged;
    public final int[] denyList;

    public RequestOptions(ConnectionOptions options, boolean invocationsEnabled, boolean timingEnabled,
                          int[] allowList, int maxLogged, int[] denyList) {
        this.options = options;
        this.invocationsEnabled = invocationsEnabled;
        this.timingEnabled = timingEnabled;
        this.allowList = allowList;
        this.maxLogged = maxLogged;
        this.denyList = denyList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = QuizFragment.beginObjectHeader(parcel, 20293);
        QuizFragment.writeParcelable(parcel, 1, options, flags);
        QuizFragment.writeHeader(parcel, 2, 4);
        parcel.writeInt(invocationsEnabled ? 1 : 0);
        QuizFragment.writeHeader(parcel, 3, 4);
        parcel.writeInt(timingEnabled ? 1 : 0);
        // An int array has no fixed size, so it gets its own begin and finish pair under id 4
        // instead of a writeHeader size.
        if (allowList != null) {
            int field = QuizFragment.beginObjectHeader(parcel, 4);
            parcel.writeIntArray(allowList);
            QuizFragment.finishObjectHeader(parcel, field);
        }
        QuizFragment.writeHeader(parcel, 5, 4);
        parcel.writeInt(maxLogged);
        // Same pattern as the allow list, under id 6; maxLogged at id 5 sits between the two so
        // the ids stay ascending.
        if (denyList != null) {
            int field = QuizFragment.beginObjectHeader(parcel, 6);
            parcel.writeIntArray(denyList);
            QuizFragment.finishObjectHeader(parcel, field);
        }
        QuizFragment.finishObjectHeader(parcel, start);
    }
}
