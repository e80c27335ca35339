/*
 * Wraps the data of a paragraph block for the EJBlockDto family. Generated deserialization builds
 * it through the seen-mask constructor, and getData exposes the wrapped data under the common
 * EditorBlockDto type.
 */
package blockdto;

import kotlinx.serialization.internal.PluginExceptionsKt;

import editor.blocks.EJParagraphDto;
import editor.blocks.EditorBlockDto;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class EJParagraphBlockDto implements EJBlockDto {

    public static final ParagraphBlockDtoCompanion Companion = new ParagraphBlockDtoCompanion();
    public final EJParagraphDto data;

    /**
     * Only bit 0 is tested, so other bits in the mask do not matter: n = 3 gives 3 & 1 = 1, and
     * data is stored.
     */
    public EJParagraphBlockDto(int n, EJParagraphDto ejParagraphDto) {
        // Bit 0 of the seen mask marks the required "data" field.
        if (1 == (n & 1)) {
            this.data = ejParagraphDto;
        } else {
            PluginExceptionsKt.throwMissingFieldException(n, 1, ParagraphBlockDtoSerializer.INSTANCE.getDescriptor());
            // If the helper returns instead of throwing, this throws a NullPointerException, so
            // data is never left unassigned.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj2) {
        if (this == obj2) {
            return true;
        }
        if ((obj2 instanceof EJParagraphBlockDto) && Intrinsics.areEqual(this.data, ((EJParagraphBlockDto) obj2).data)) {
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
        // The hash comes from the paragraph text alone, while equals compares the whole data
        // object.
        return this.data.text.hashCode();
    }

    @Override
    public final String toString() {
        return "EJParagraphBlockDto(data=" + this.data + ")";
    }
}
