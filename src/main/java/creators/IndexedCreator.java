/*
 * A Parcelable creator for ParcelableSavedState. Both createFromParcel forms hand the Parcel to
 * the ParcelableSavedState constructor, the plain form passing a null class loader, and newArray
 * returns an array of the given size filled with nulls.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import state.ParcelableSavedState;

/**
 * Rebuilds a ParcelableSavedState from a Parcel.
 */
public final class IndexedCreator implements Parcelable.ClassLoaderCreator<ParcelableSavedState> {
    @Override
    public final ParcelableSavedState createFromParcel(Parcel in, ClassLoader classLoader) {
        return new ParcelableSavedState(in, classLoader);
    }

    @Override
    public final ParcelableSavedState createFromParcel(Parcel in) {
        return new ParcelableSavedState(in, null);
    }

    @Override
    public final ParcelableSavedState[] newArray(int size) {
        return new ParcelableSavedState[size];
    }
}
