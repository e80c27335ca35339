/*
 * Wraps an expandable payload as one serializable editor block that compares by value.
 * EJExpandableBlockDtoSerializer builds it through the mask constructor and passes which elements
 * it decoded. Equality, hashing and the text form all depend on the single data field.
 */
package blockdto;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;


import kotlin.jvm.internal.Intrinsics;

import editor.blocks.EditorBlockDto;
import editor.blocks.EJExpandableDto;

@Serializable
public final class EJExpandableBlockDto implements EJBlockDto {
    public static final EJExpandableBlockDtoCompanion Companion = new EJExpandableBlockDtoCompanion();
    public final EJExpandableDto data;

    public EditorBlockDto getData() {
        return this.data;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EJExpandableBlockDto)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((EJExpandableBlockDto) obj).data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.data.hashCode();
    }

    public String toString() {
        return "EJExpandableBlockDto(data=" + this.data + ")";
    }

    // Used by the serializer; seen1 flags the fields that were read.
    public EJExpandableBlockDto(int seen1, EJExpandableDto data2) {
        // Only bit 0 matters here. A mask of 1 stores the payload; a mask of 0, from input where
        // data never appeared, reaches the missing-field error.
        if (1 == (seen1 & 1)) {
            this.data = data2;
            return;
        }
        // The descriptor lets the error report which element was absent. The following throw
        // closes the path so the final field stays unassigned.
        PluginExceptionsKt.throwMissingFieldException(seen1, 1, EJExpandableBlockDtoSerializer.INSTANCE.getDescriptor());
        throw null;
    }
}
