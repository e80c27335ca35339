/*
 * Wraps a DelimiterBlockData payload as a Block and gives it value semantics. Two blocks are equal
 * exactly when their payloads are equal, and the hash is the payload's hash.
 */
package editor.content;



import kotlin.jvm.internal.Intrinsics;

public final class DelimiterBlock implements Block {
    public final DelimiterBlockData data;

    public DelimiterBlock(DelimiterBlockData delimiterBlockData) {
        this.data = delimiterBlockData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DelimiterBlock)) {
            return false;
        }
        // Intrinsics.areEqual is a null-safe equals, so payloads are compared by their own equals
        // and two null payloads count as equal.
        if (!Intrinsics.areEqual(this.data, ((DelimiterBlock) obj).data)) {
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
        return "EJDelimiterBlock(data=" + this.data + ")";
    }
}
