/*
 * Parcelable carrying a result code, a request code and an Intent, written as fields 1 to 3 inside
 * an object header.
 */
package signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import parcel.ParcelableBase;

import util.ParcelWriter;

public final class ResolutionResult extends ParcelableBase {
    public static final Parcelable.Creator<ResolutionResult> CREATOR = new ParcelCreator(26);

    public final Intent data;

    public final int requestCode;

    public final int resultCode;

    /**
     * Arguments come as resultCode then requestCode, matching field numbers 1 and 2. Swapping them
     * at a call site would quietly swap the written values.
     */
    public ResolutionResult(int resultCode, int requestCode, Intent data) {
        this.resultCode = resultCode;
        this.requestCode = requestCode;
        this.data = data;
    }

    @Override // ParcelableBase, android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, this.resultCode);
        ParcelWriter.writeInt(dest, 2, this.requestCode);
        ParcelWriter.writeParcelable(dest, 3, this.data, flags);
        ParcelWriter.finishObjectHeader(dest, header);
    }
}
