package app.ui.components;

import androidx.compose.runtime.StructuralEqualityPolicy;
import androidx.compose.runtime.v1_2;

import app.holder2.f_2;

import kotlin.jvm.internal.Intrinsics;

public final class ContextMenuState {

    public final v1_2 status;

    /**
     * status starts as ContextMenuIdle and uses structural equality.
     */
    public ContextMenuState() {
        ContextMenuIdle value = ContextMenuIdle.INSTANCE;
        this.status = f_2.k1(value, StructuralEqualityPolicy.a);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ContextMenuState)) {
            return false;
        }
        ContextMenuState otherState = (ContextMenuState) other;
        // Equality and the hash read the current status, so both change whenever status is
        // updated.
        return Intrinsics.areEqual((ContextMenuStatus) otherState.status.getValue(), (ContextMenuStatus) this.status.getValue());
    }

    @Override
    public final int hashCode() {
         ContextMenuStatus status = (ContextMenuStatus) this.status.getValue();
        return  status.hashCode();
    }


    @Override
    public final String toString() {
         ContextMenuStatus status = (ContextMenuStatus) this.status.getValue();
        return "ContextMenuState(status=" + status + ")";
    }
}
