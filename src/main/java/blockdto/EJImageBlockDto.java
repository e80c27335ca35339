/*
 * Wraps an image payload as one serializable editor block with value semantics.
 * EJImageBlockDtoSerializer builds it through the mask constructor. The single data field drives
 * equality, hashing and the text form.
 */
package blockdto;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;


import kotlin.jvm.internal.Intrinsics;

import editor.blocks.EditorBlockDto;
import editor.blocks.EJImageDto;

@Serializable
public final class EJImageBlockDto implements EJBlockDto {
    public static final EJImageBlockDtoCompanion Companion = new EJImageBlockDtoCompanion();
    public final EJImageDto data;

    public EditorBlockDto getData() {
        return this.data;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EJImageBlockDto)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((EJImageBlockDto) obj).data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.data.hashCode();
    }

    public String toString() {
        return "EJImageBlockDto(data=" + this.data + ")";
    }

    // Used by the serializer; seen1 flags the fields that were read.
    public EJImageBlockDto(int seen1, EJImageDto data2) {
        // Bit 0 of seen1 marks data. Mask 1 keeps the payload, and mask 0 means data was absent
        // and triggers the error.
        if (1 == (seen1 & 1)) {
            this.data = data2;
            return;
        }
        // The descriptor is passed so the message can name the absent element. The throw after it
        // closes the path without assigning the final field.
        PluginExceptionsKt.throwMissingFieldException(seen1, 1, EJImageBlockDtoSerializer.INSTANCE.getDescriptor());
        throw null;
    }
}
