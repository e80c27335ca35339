/*
 * Wraps a ParagraphBlockData payload as a Block. Equality compares whole payloads, while the hash
 * reads only the payload's text.
 */
package editor.content;


import kotlin.jvm.internal.Intrinsics;

public final class ParagraphBlock implements Block {
    public final ParagraphBlockData data;

    public ParagraphBlock(ParagraphBlockData paragraphBlockData) {
        this.data = paragraphBlockData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphBlock)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((ParagraphBlock) obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only data.text feeds the hash, so a null payload or null text throws here. Equal
        // payloads give equal hashes as long as their equality implies equal text.
        return this.data.text.hashCode();
    }

    @Override
    public final String toString() {
        return "EJParagraphBlock(data=" + this.data + ")";
    }
}
