/*
 * Wraps a delimiter payload as one serializable editor block that compares by value. Its only
 * constructor takes a bit mask from EJDelimiterBlockDtoSerializer that records which elements were
 * decoded. Equality, hashing and the text form all follow the single data field.
 */
package blockdto;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;


import kotlin.jvm.internal.Intrinsics;

import editor.blocks.EditorBlockDto;
import editor.blocks.EJDelimiterDto;

@Serializable
public final class EJDelimiterBlockDto implements EJBlockDto {
    public static final EJDelimiterBlockDtoCompanion Companion = new EJDelimiterBlockDtoCompanion();
    public final EJDelimiterDto data;

    public EditorBlockDto getData() {
        return this.data;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EJDelimiterBlockDto)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((EJDelimiterBlockDto) obj).data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.data.hashCode();
    }

    public String toString() {
        return "EJDelimiterBlockDto(data=" + this.data + ")";
    }

    // Used by the serializer; seen1 flags the fields that were read.
    public EJDelimiterBlockDto(int seen1, EJDelimiterDto data2) {
        // Bit 0 stands for the data element. For example, seen1 = 1 keeps the value, while seen1 =
        // 0 (input without data) falls through to the error.
        if (1 == (seen1 & 1)) {
            this.data = data2;
            return;
        }
        // The descriptor is passed so the error can name the absent element. The throw after the
        // call ends this path without assigning the final field.
        PluginExceptionsKt.throwMissingFieldException(seen1, 1, EJDelimiterBlockDtoSerializer.INSTANCE.getDescriptor());
        throw null;
    }
}
