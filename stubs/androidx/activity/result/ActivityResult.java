/*
 * Stand-in for AndroidX's activity result: a result code and the returned Intent, read and
 * written positionally (the code, then 1 and the Intent, or 0 for none).
 */
package androidx.activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;

public final class ActivityResult implements Parcelable {

    public static final Parcelable.Creator<ActivityResult> CREATOR = new MultiTypeCreator(15);

    /**
     * AndroidX hides these behind getResultCode() and getData(); this stub has public fields and
     * no getters.
     */
    public final int resultCode;
    public final Intent data;

    public ActivityResult(Parcel parcel) {
        this.resultCode = parcel.readInt();
        this.data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(resultCode);
        parcel.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(parcel, flags);
        }
    }
}
