// Stand-in for GMS ConnectionResult (library), called members only.
package common;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionOutcome implements Parcelable {
    public static final Parcelable.Creator<ConnectionOutcome> CREATOR = new Parcelable.Creator<ConnectionOutcome>() {
        @Override
        public ConnectionOutcome createFromParcel(Parcel source) {
            return new ConnectionOutcome(source.readInt());
        }

        @Override
        public ConnectionOutcome[] newArray(int size) {
            return new ConnectionOutcome[size];
        }
    };

    /** The error code (4 = sign-in required). */
    public final int i;

    public ConnectionOutcome(int code) {
        i = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the code is written, unlike ConnectionResult, which also parcels its resolution
        // intent and message.
        dest.writeInt(i);
    }
}
