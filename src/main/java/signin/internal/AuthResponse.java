/*
 * Parcelable result holding a numeric code, a connection outcome and an account response, which
 * writeToParcel writes as fields 1 to 3 inside an object header.
 */
package signin.internal;

import accounts.AccountResponse;

import android.os.Parcel;
import android.os.Parcelable;

import common.ConnectionOutcome;

import creators.ParcelCreator;

import parcel.ParcelableBase;

import util.ParcelWriter;

public final class AuthResponse extends ParcelableBase {
    public static final Parcelable.Creator<AuthResponse> CREATOR = new ParcelCreator(29);

    public final int code;

    public final AccountResponse credential;

    public final ConnectionOutcome status;

    public AuthResponse(int code, ConnectionOutcome status, AccountResponse credential) {
        this.code = code;
        this.status = status;
        this.credential = credential;
    }

    @Override // ParcelableBase, android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here must be passed to finishObjectHeader after every field is
        // written, so any new field belongs between the two calls.
        int header = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, this.code);
        ParcelWriter.writeParcelable(dest, 2, this.status, flags);
        ParcelWriter.writeParcelable(dest, 3, this.credential, flags);
        ParcelWriter.finishObjectHeader(dest, header);
    }

}
