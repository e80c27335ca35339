/*
 * Wraps a RawHtmlBlockData payload as a Block. Equality compares whole payloads, while the hash is
 * taken from the payload's html string alone.
 */
package editor.content;


import kotlin.jvm.internal.Intrinsics;

public final class RawHtmlBlock implements Block {
    public final RawHtmlBlockData data;

    public RawHtmlBlock(RawHtmlBlockData rawHtmlBlockData) {
        this.data = rawHtmlBlockData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RawHtmlBlock)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((RawHtmlBlock) obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only data.html feeds the hash, so a null payload or null html throws here, even though
        // equals would accept them.
        return this.data.html.hashCode();
    }

    @Override
    public final String toString() {
        return "EJRawHtmlBlock(data=" + this.data + ")";
    }
}
