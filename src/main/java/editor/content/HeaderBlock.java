/*
 * Wraps a HeaderBlockData payload as a Block whose equality and hash come entirely from the
 * payload. Two header blocks are equal when their payloads are.
 */
package editor.content;


import kotlin.jvm.internal.Intrinsics;

public final class HeaderBlock implements Block {
    public final HeaderBlockData data;

    public HeaderBlock(HeaderBlockData headerBlockData) {
        this.data = headerBlockData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderBlock)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((HeaderBlock) obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null payload; the block's hash is exactly the payload's hash.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "EJHeaderBlock(data=" + this.data + ")";
    }
}
