/*
 * Wraps a ListBlockData payload as a Block. Blocks compare and hash by their payload, so equal
 * list data gives equal blocks.
 */
package editor.content;


import kotlin.jvm.internal.Intrinsics;

public final class ListBlock implements Block {
    public final ListBlockData data;

    public ListBlock(ListBlockData listBlockData) {
        this.data = listBlockData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListBlock)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((ListBlock) obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates to the payload's hash and needs a non-null payload.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "EJListBlock(data=" + this.data + ")";
    }
}
