/*
 * Keeps a context menu's open or closed status in Compose snapshot state, starting as Closed.
 * Equality, hashing and the text form all read the current status. Two instances therefore compare
 * equal only while their statuses match.
 */
package app.ui.components;

import androidx.compose.foundation.contextmenu.ContextMenuState.Status;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.internal.Intrinsics;

public final class ContextMenuState {

    public final MutableState status;

    public ContextMenuState() {
        Status.Closed value = Status.Closed.INSTANCE;
        // The structural equality policy treats writing an equal status as no change, so such a
        // write does not trigger recomposition.
        this.status = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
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
        return Intrinsics.areEqual((Status) otherState.status.getValue(), (Status) this.status.getValue());
    }

    @Override
    public final int hashCode() {
         Status status = (Status) this.status.getValue();
        return  status.hashCode();
    }


    @Override
    public final String toString() {
         Status status = (Status) this.status.getValue();
        return "ContextMenuState(status=" + status + ")";
    }
}
