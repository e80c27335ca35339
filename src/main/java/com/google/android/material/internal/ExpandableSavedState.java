/*
 * Saved-state parcel that carries one expanded flag on top of the superclass state. writeToParcel
 * writes the parent state first and then the flag as an int, and the parcel constructor reads them
 * back in that same order.
 */
package com.google.android.material.internal;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.CreatorFactory;

import androidx.customview.view.AbsSavedState;

public final class ExpandableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExpandableSavedState> CREATOR = new CreatorFactory(9);
    public boolean expanded;

    public ExpandableSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(getSuperState(), i);
        parcel.writeInt(this.expanded ? 1 : 0);
    }

    public ExpandableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Only the value 1 restores true; 0 or any other int restores false.
        this.expanded = parcel.readInt() == 1;
    }
}
