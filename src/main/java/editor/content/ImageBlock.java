/*
 * Wraps an ImageBlockData payload as a Block with value semantics. Equality and hash both delegate
 * to the payload object.
 */
package editor.content;


import kotlin.jvm.internal.Intrinsics;

public final class ImageBlock implements Block {
    public final ImageBlockData data;

    public ImageBlock(ImageBlockData imageBlockData) {
        this.data = imageBlockData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageBlock)) {
            return false;
        }
        // Null-safe payload comparison; identity was already handled above, so this covers
        // distinct but equal payloads.
        if (!Intrinsics.areEqual(this.data, ((ImageBlock) obj).data)) {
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
        return "EJImageBlock(data=" + this.data + ")";
    }
}
