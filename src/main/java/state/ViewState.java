/*
 * Parcelable holder for a selected index, a scroll offset and a visibility flag.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ViewStateCreator;

public final class ViewState implements Parcelable {
    public static final Creator<ViewState> CREATOR = new ViewStateCreator();
    public int selectedIndex;
    public int scrollOffset;
    public boolean visible;

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Written as three ints in field order, with visible as 1 or 0, so a reader must take them
        // in the same order.
        parcel.writeInt(this.selectedIndex);
        parcel.writeInt(this.scrollOffset);
        parcel.writeInt(this.visible ? 1 : 0);
    }
}
