/*
 * Editor block whose payload is the EJUnknownDto singleton. The serializer for that payload sits
 * in the static dataSerializers array, so the block serializer reuses one instance for describing,
 * reading and writing the element.
 */
package blockdto;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;


import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import kotlinx.serialization.internal.ObjectSerializer;

import editor.blocks.EditorBlockDto;
import editor.blocks.EJUnknownDto;

@Serializable
public final class EJUnknownBlockDto implements EJBlockDto {
    public static final EJUnknownBlockDtoCompanion Companion = new EJUnknownBlockDtoCompanion();
    /**
     * One ObjectSerializer bound to EJUnknownDto.INSTANCE. Decoding through it yields that same
     * instance, so every decoded block shares one payload object.
     */
    public static final KSerializer[] dataSerializers = {new ObjectSerializer("ru.telvotia.esys.shared.editor.js.net.dto.dataDto.EJUnknownDto", EJUnknownDto.INSTANCE, new Annotation[0])};
    public final EJUnknownDto data;

    public EditorBlockDto getData() {
        return this.data;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EJUnknownBlockDto)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((EJUnknownBlockDto) obj).data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.data.hashCode();
    }

    public String toString() {
        return "EJUnknownBlockDto(data=" + this.data + ")";
    }

    // Used by the serializer; seen1 flags the fields that were read.
    public EJUnknownBlockDto(int seen1, EJUnknownDto data2) {
        // Bit 0 is set only after data was decoded. Without it the missing-field error is raised.
        if (1 == (seen1 & 1)) {
            this.data = data2;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(seen1, 1, EJUnknownBlockDtoSerializer.INSTANCE.getDescriptor());
        throw null;
    }
}
