/*
 * Holds a service-binding request in mutable fields and hands its whole parcel layout to
 * MultiTypeCreator.writeRequest. Writing and reading of this type therefore both live in
 * MultiTypeCreator and must change together there. The two default arrays give absent scopes and
 * features a shared empty value instead of null.
 */
package service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.parcel.MultiTypeCreator;
import connection.Feature;

/**
 * A request to bind a service: versions, flags, the calling package, a callback binder, scopes,
 * extras, the account and the features asked for. MultiTypeCreator reads it with ids 1 to 15
 * (6 scopes, 7 extras, 8 account, 10 and 11 features); writeToParcel is MultiTypeCreator's
 * writeRequest.
 */
public final class GetServiceRequest implements Parcelable {

    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new MultiTypeCreator(14);

    /** Used when the scopes field is absent. */
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    /** Used when either feature field is absent. */
    public static final Feature[] DEFAULT_FEATURES = new Feature[0];

    /**
     * Unlike the other records, these fields are not final, so a request can be adjusted after
     * construction and before it is written.
     */
    public int version;
    public int minVersion;
    public int flags;
    public String packageName;
    public IBinder callback;
    public Scope[] scopes;
    public Bundle extras;
    public Account account;
    public Feature[] features;
    public Feature[] apiFeatures;
    public boolean useDefault;
    public int authMode;
    public boolean reserved;
    public String accountName;

    public GetServiceRequest(int version, int minVersion, int flags, String packageName, IBinder callback,
                             Scope[] scopes, Bundle extras, Account account, Feature[] features,
                             Feature[] apiFeatures, boolean useDefault, int authMode, boolean reserved,
                             String accountName) {
        this.version = version;
        this.minVersion = minVersion;
        this.flags = flags;
        this.packageName = packageName;
        this.callback = callback;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.features = features;
        this.apiFeatures = apiFeatures;
        this.useDefault = useDefault;
        this.authMode = authMode;
        this.reserved = reserved;
        this.accountName = accountName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags passed on are the parcel flags parameter, which shadows the request's own
        // flags field; writeRequest sees that field only through this.
        MultiTypeCreator.writeRequest(this, parcel, flags);
    }
}
