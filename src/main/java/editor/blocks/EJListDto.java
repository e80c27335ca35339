/*
 * Holds a list block as read by kotlinx.serialization: a style and a list of item strings.
 * Equality, hashing and printing are all based on these two fields.
 */
package editor.blocks;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;


@Serializable
public final class EJListDto extends EditorBlockDto {
    public static final EJListDtoCompanion Companion = new EJListDtoCompanion();
    /**
     * Per-field serializers in declaration order; slot 1 handles items as an ArrayList of strings
     * and slot 0 is left null.
     */
    public static final KSerializer[] serializers = {null, new ArrayListSerializer(StringSerializer.INSTANCE)};
    public final EJStyleDto style;
    public final List<String> items;

    /**
     * The first argument is a bitmask of the fields that were seen; for example, mask 1 (style
     * only) gives 1 & 3 = 1, which is not 3, so the missing-field error is thrown.
     */
    public EJListDto(int i, EJStyleDto eJStyleDto, List list) {
        // Both fields are required: bits 0 and 1 must be set
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, EJListDtoSerializer.INSTANCE.getDescriptor());
        }
        this.style = eJStyleDto;
        this.items = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EJListDto)) {
            return false;
        }
        EJListDto eJListDto2 = (EJListDto) obj;
        // Style is compared with != on references, so two styles match only when they are the same
        // instance.
        if (this.style != eJListDto2.style) {
            return false;
        }
        return Intrinsics.areEqual(this.items, eJListDto2.items);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 × style hash + items hash; a null style or null items would throw here.
        return this.items.hashCode() + (this.style.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "EJListDto(style=" + this.style + ", items=" + this.items + ")";
    }
}
