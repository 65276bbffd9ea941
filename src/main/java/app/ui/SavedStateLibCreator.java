/*
 * Parcelable.Creator for PagerSlidingTabStripLib.SavedState: it rebuilds the state from a Parcel
 * with null as the constructor's second argument, and allocates arrays of the requested size with
 * null entries.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.gz.common.PagerSlidingTabStripLib;

public final class SavedStateLibCreator implements Parcelable.Creator<PagerSlidingTabStripLib.SavedState> {
    @Override
    public PagerSlidingTabStripLib.SavedState createFromParcel(Parcel source) {
        return new PagerSlidingTabStripLib.SavedState(source, null);
    }

    @Override
    public PagerSlidingTabStripLib.SavedState[] newArray(int size) {
        return new PagerSlidingTabStripLib.SavedState[size];
    }
}
