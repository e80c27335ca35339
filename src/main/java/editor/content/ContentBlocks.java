/*
 * Holds an ordered list of editor blocks as one value. Its equality, hash and text form come from
 * that list alone, so two instances are equal when their lists are equal element by element.
 */
package editor.content;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentBlocks {
    public final List blocks;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list also change
     * this object's equality and hash.
     */
    public ContentBlocks(ArrayList arrayList) {
        this.blocks = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentBlocks)) {
            return false;
        }
        ContentBlocks contentBlocks = (ContentBlocks) obj;
        if (!Intrinsics.areEqual(this.blocks, contentBlocks.blocks)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null list; the hash is the list's own element-order hash.
        return this.blocks.hashCode();
    }

    @Override
    public final String toString() {
        return "EJContent(blocks=" + this.blocks + ")";
    }
}
