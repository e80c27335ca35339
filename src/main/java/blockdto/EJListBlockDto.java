/*
 * Wraps the data of a list block so it fits the EJBlockDto family. Generated deserialization
 * builds it through the seen-mask constructor, and equality, hashing and the text form all go
 * through data alone.
 */
package blockdto;

import kotlinx.serialization.internal.PluginExceptionsKt;

import editor.blocks.EJListDto;
import editor.blocks.EditorBlockDto;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class EJListBlockDto implements EJBlockDto {

    public static final EJListBlockDtoCompanion Companion = new EJListBlockDtoCompanion();
    public final EJListDto data;

    /**
     * n is the bitmask of fields the decoder found. For example, n = 0 means "data" was absent; 0
     * & 1 is 0, so the missing-field error names this serializer's descriptor.
     */
    public EJListBlockDto(int n, EJListDto ejListDto) {
        // Bit 0 of the seen mask marks the required "data" field.
        if (1 != (n & 1)) {
            PluginExceptionsKt.throwMissingFieldException(n, 1, EJListBlockDtoSerializer.INSTANCE.getDescriptor());
            // If the helper returns instead of throwing, this throws a NullPointerException, so
            // data is never left unassigned.
            throw null;
        }
        this.data = ejListDto;
    }

    @Override
    public final boolean equals(Object obj2) {
        if (this == obj2) {
            return true;
        }
        if ((obj2 instanceof EJListBlockDto) && Intrinsics.areEqual(this.data, ((EJListBlockDto) obj2).data)) {
            return true;
        }
        return false;
    }

    @Override
    public final EditorBlockDto getData() {
        return this.data;
    }

    @Override
    public final int hashCode() {
        // Equal blocks have equal data, so hashing data keeps hashCode in step with equals.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "EJListBlockDto(data=" + this.data + ")";
    }
}
