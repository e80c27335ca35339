/*
 * Wraps an ExpandableBlockData payload as a Block with value semantics. Equality and hash are both
 * delegated to the payload, so equal payloads give equal blocks with equal hashes.
 */
package editor.content;


import kotlin.jvm.internal.Intrinsics;

public final class ExpandableBlock implements Block {
    public final ExpandableBlockData data;

    public ExpandableBlock(ExpandableBlockData expandableBlockData) {
        this.data = expandableBlockData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpandableBlock)) {
            return false;
        }
        // Compares payloads with their own equals through the null-safe Intrinsics.areEqual rather
        // than by reference.
        if (!Intrinsics.areEqual(this.data, ((ExpandableBlock) obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "EJExpandableBlock(data=" + this.data + ")";
    }
}
