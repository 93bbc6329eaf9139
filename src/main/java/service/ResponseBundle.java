/*
 * Writes a service's connection answer as a tagged parcel object. The bundle and options are
 * nested objects, the features are a typed array and count is a size-4 int.
 */
package service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;
import app.quiz.QuizFragment;
import connection.Feature;

/**
 * What a service answers when a connection is made: extra values, its features, a count and its
 * call-record settings. Tagged layout: 1 bundle, 2 features, 3 count, 4 options.
 */
public final class ResponseBundle implements Parcelable {

    public static final Parcelable.Creator<ResponseBundle> CREATOR = new MultiTypeCreator(12);

    /**
     * No constructor is declared, so the fields start as null and 0 until the caller assigns them.
     */
    public Bundle bundle;
    public Feature[] features;
    public int count;
    public RequestOptions options;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = QuizFragment.beginObjectHeader(parcel, 20293);
        QuizFragment.writeParcelable(parcel, 1, bundle, flags);
        QuizFragment.writeTypedArray(parcel, 2, features, flags);
        QuizFragment.writeHeader(parcel, 3, 4);
        parcel.writeInt(count);
        // options is the RequestOptions settings object, nested under id 4 with its own
        // ConnectionOptions inside.
        QuizFragment.writeParcelable(parcel, 4, options, flags);
        QuizFragment.finishObjectHeader(parcel, start);
    }
}
