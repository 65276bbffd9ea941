/*
 * Parcelable.Creator for PagerSlidingTabStripPerson.SavedState: it rebuilds the state from a
 * Parcel, passing null as the constructor's second argument, and allocates arrays of the requested
 * size with null entries.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.gz.common.PagerSlidingTabStripPerson;

public final class SavedStatePersonCreator implements Parcelable.Creator<PagerSlidingTabStripPerson.SavedState> {
    @Override
    public PagerSlidingTabStripPerson.SavedState createFromParcel(Parcel source) {
        return new PagerSlidingTabStripPerson.SavedState(source, null);
    }

    @Override
    public PagerSlidingTabStripPerson.SavedState[] newArray(int size) {
        return new PagerSlidingTabStripPerson.SavedState[size];
    }
}
