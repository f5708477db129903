/*
 * Parcelable holding a numeric code and account request details, written as field 1 and field 2
 * inside an object header.
 */
package signin.internal;

import accounts.AccountRequest;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import parcel.ParcelableBase;

import util.ParcelWriter;

public final class StatusResult extends ParcelableBase {
    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelCreator(28);

    public final int code;

    public final AccountRequest details;

    public StatusResult(int code, AccountRequest details) {
        this.code = code;
        this.details = details;
    }

    @Override // ParcelableBase, android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned value must go to finishObjectHeader below once both fields are written.
        int header = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, this.code);
        ParcelWriter.writeParcelable(dest, 2, this.details, flags);
        ParcelWriter.finishObjectHeader(dest, header);
    }

}
