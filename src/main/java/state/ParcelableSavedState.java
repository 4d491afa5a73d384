/*
 * Saved-state wrapper that stores one extra Parcelable after the superclass state, writing and
 * reading the two in the same order.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import creators.IndexedCreator;

public final class ParcelableSavedState extends AbsSavedState {

    public static final Parcelable.Creator<ParcelableSavedState> CREATOR = new IndexedCreator();
    public Parcelable parcelable;

    public ParcelableSavedState(Parcelable parcelable) {
        // Only the super state is kept here; the parcelable field stays null until it is assigned.
        super(parcelable);
    }

    public ParcelableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Fall back to this package's class loader when none is supplied
        classLoader = classLoader == null ? ParcelableSavedState.class.getClassLoader() : classLoader;
        // Read after super(parcel, classLoader) has consumed the super state, matching the order
        // in which writeToParcel writes them.
        this.parcelable = parcel.readParcelable(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getSuperState(), flags);
        parcel.writeParcelable(this.parcelable, 0);
    }
}
