/*
 * Parcelable.Creator for PagerSlidingTabStrip.SavedState: it rebuilds the state from a Parcel with
 * null as the constructor's second argument, and allocates arrays of the requested size with null
 * entries.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.gz.common.PagerSlidingTabStrip;

public final class SavedStateCreator implements Parcelable.Creator<PagerSlidingTabStrip.SavedState> {
    @Override
    public PagerSlidingTabStrip.SavedState createFromParcel(Parcel source) {
        return new PagerSlidingTabStrip.SavedState(source, null);
    }

    @Override
    public PagerSlidingTabStrip.SavedState[] newArray(int size) {
        return new PagerSlidingTabStrip.SavedState[size];
    }
}
