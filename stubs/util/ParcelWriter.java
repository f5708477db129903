// Stand-in for GMS SafeParcelWriter (library), called members only: the values are written in order (nothing here reads them back).
package util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelWriter {
    public static int beginObjectHeader(Parcel parcel, int id) {
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(value);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        parcel.writeString(value);
    }

    public static void writeList(Parcel parcel, int id, List values) {
        parcel.writeStringList(values);
    }

    /** As binder.ParcelHelper.readParcelable reads it: 0 for null, else 1 and the value. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        parcel.writeInt(value == null ? 0 : 1);
        if (value != null) value.writeToParcel(parcel, flags);
    }
}
