/*
 * Round-trips saved view state through Parcel under Robolectric. Each test fills in a state
 * object, writes it with written, and rebuilds it through the class's CREATOR. It then checks that
 * every field comes back, along with the parent Bundle reached through getSuperState. The parent
 * state holds one string so that its survival can be read back.
 */
package state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.savedstate.SavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStatesTest {

    private static Parcel written(Parcelable state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so the parcel is rewound to 0;
        // without this the creator would read from the end and find nothing.
        parcel.setDataPosition(0);
        return parcel;
    }

    private static Bundle parentState(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("parent", value);
        return bundle;
    }

    @Test
    public void savedStateKeepsItsFlagBesideTheParentState() {
        // Both flag values are tried, so a flag that is dropped or always read back as the same
        // value fails in one of the two passes.
        for (boolean checked : new boolean[]{true, false}) {
            SavedState state = new SavedState(parentState("list"));
            state.checked = checked;

            // The cast reaches the createFromParcel overload that also takes a class loader.
            SavedState read = ((Parcelable.ClassLoaderCreator<SavedState>) SavedState.CREATOR)
                    .createFromParcel(written(state), SavedState.class.getClassLoader());

            assertEquals(checked, read.checked);
            assertEquals("list", ((Bundle) read.getSuperState()).getString("parent"));
        }
    }

    @Test
    public void parcelableSavedStateComesBackWithoutAClassLoader() {
        ParcelableSavedState state = new ParcelableSavedState(parentState("pager"));
        ViewState wrapped = new ViewState();
        wrapped.selectedIndex = 4;
        state.parcelable = wrapped;

        ParcelableSavedState read = ParcelableSavedState.CREATOR.createFromParcel(written(state));

        assertEquals("pager", ((Bundle) read.getSuperState()).getString("parent"));
        assertEquals(4, ((ViewState) read.parcelable).selectedIndex);
    }

    @Test
    public void viewStateReadsItsValuesInTheOrderTheyAreWritten() {
        ViewState state = new ViewState();
        state.selectedIndex = 3;
        state.scrollOffset = 250;
        state.visible = true;

        ViewState read = ViewState.CREATOR.createFromParcel(written(state));

        assertEquals(3, read.selectedIndex);
        assertEquals(250, read.scrollOffset);
        assertTrue(read.visible);
        // The same object is written again with the flag cleared, which shows that visible is read
        // from the parcel rather than always coming back true.
        state.visible = false;
        assertFalse(ViewState.CREATOR.createFromParcel(written(state)).visible);
    }
}
