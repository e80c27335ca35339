/*
 * Wraps the raw HTML data of an HTML block for the EJBlockDto family. The constructor reports a
 * missing field against RawHtmlBlockDtoSerializer's descriptor, one of the serializers the block
 * selector tries.
 */
package blockdto;

import kotlinx.serialization.internal.PluginExceptionsKt;

import editor.blocks.EJRawHtmlDto;
import editor.blocks.EditorBlockDto;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class EJRawHtmlBlockDto implements EJBlockDto {

    public static final RawHtmlBlockDtoCompanion Companion = new RawHtmlBlockDtoCompanion();
    public final EJRawHtmlDto data;

    public EJRawHtmlBlockDto(int n, EJRawHtmlDto ejRawHtmlDto) {
        // Bit 0 of the seen mask marks the required "data" field.
        if (1 == (n & 1)) {
            this.data = ejRawHtmlDto;
        } else {
            PluginExceptionsKt.throwMissingFieldException(n, 1, RawHtmlBlockDtoSerializer.INSTANCE.getDescriptor());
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
        // Equality needs the same class and equal data by Intrinsics.areEqual, which also treats
        // two null data values as equal.
        if ((obj2 instanceof EJRawHtmlBlockDto) && Intrinsics.areEqual(this.data, ((EJRawHtmlBlockDto) obj2).data)) {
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
        // Hashes only the html string of data, so equal data must carry equal html for hashing to
        // agree with equals.
        return this.data.html.hashCode();
    }

    @Override
    public final String toString() {
        return "EJRawHtmlBlockDto(data=" + this.data + ")";
    }
}
