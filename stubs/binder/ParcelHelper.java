// Stand-in for play-services parcel reading helper (library), called members only.
package binder;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelHelper {
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
