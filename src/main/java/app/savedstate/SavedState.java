/*
 * Saves a checked flag with a view's parent state, so both can be written to a Parcel and read
 * back.
 */
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import parcel.StateCreator;

public final class SavedState extends AbsSavedState
{
	public static final Parcelable.Creator<SavedState> CREATOR=new StateCreator();
	public boolean checked;

	public SavedState(Parcel in, ClassLoader classLoader){
		super(in, classLoader);
		// The flag is read after the parent state, matching the order in writeToParcel; only the
		// value 1 means true.
		this.checked = in.readInt() == 1;
	}

	public SavedState(Parcelable p)
	{
		super(p);
	}

	@Override
	public final void writeToParcel(Parcel out, int flag){
		out.writeParcelable(getSuperState(), flag);
		out.writeInt(this.checked ? 1 : 0);
	}
}
