/*
 * A Parcelable creator for ViewState that reads three ints in fixed order: selectedIndex, then
 * scrollOffset, then a visibility flag.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import state.ViewState;

/**
 * Rebuilds a ViewState from a Parcel, in the order ViewState.writeToParcel writes it.
 */
public final class ViewStateCreator implements Parcelable.Creator<ViewState> {
    @Override
    public final ViewState createFromParcel(Parcel in) {
        ViewState state = new ViewState();
        state.selectedIndex = in.readInt();
        state.scrollOffset = in.readInt();
        // Only the value 1 reads as visible, and 0 or any other int gives false. Reading in any
        // other order would mix up the fields.
        state.visible = in.readInt() == 1;
        return state;
    }

    @Override
    public final ViewState[] newArray(int size) {
        return new ViewState[size];
    }
}
