/*
 * A ClassLoaderCreator for SavedState. Both createFromParcel forms call the SavedState(Parcel,
 * ClassLoader) constructor, the one without a loader passing null, and newArray makes a
 * null-filled array of the given size.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.savedstate.SavedState;

/**
 * Rebuilds a SavedState from a Parcel.
 */
public final class StateCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    @Override
    public final SavedState createFromParcel(Parcel in, ClassLoader classLoader) {
        return new SavedState(in, classLoader);
    }

    @Override
    public final SavedState createFromParcel(Parcel in) {
        return new SavedState(in, null);
    }

    @Override
    public final SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
