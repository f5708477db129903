/*
 * Parcelable pairing a name with a list of items, written inside an object header with the list as
 * field 1 and the name as field 2.
 */
package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import java.util.ArrayList;
import java.util.List;

import parcel.ParcelableBase;

import util.ParcelWriter;

public final class ListResult extends ParcelableBase {
    public static final Parcelable.Creator<ListResult> CREATOR = new ParcelCreator(27);

    public final String name;

    public final List items;

    public ListResult(String name, ArrayList items) {
        this.name = name;
        this.items = items;
    }

    @Override // ParcelableBase, android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(dest, 20293);
        // Field numbers follow the parcel layout, not the constructor: items is field 1 even
        // though name comes first in the constructor.
        ParcelWriter.writeList(dest, 1, this.items);
        ParcelWriter.writeString(dest, 2, name);
        ParcelWriter.finishObjectHeader(dest, header);
    }

}
