/*
 * Rebuilds ExpandableSavedState instances from a Parcel; kind is stored, but every kind yields the
 * same class. The one-argument createFromParcel passes a null class loader to the two-argument
 * one, and newArray makes ExpandableSavedState arrays of the given size.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.internal.ExpandableSavedState;

/**
 * Parcelable creator selected by kind; the tree creates it only with kind 9, for
 * ExpandableSavedState.
 */
public final class CreatorFactory implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new ExpandableSavedState(parcel, classLoader);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ExpandableSavedState[size];
    }
}
