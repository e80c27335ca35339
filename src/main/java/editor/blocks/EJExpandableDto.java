/*
 * Holds the data of an expandable editor.js block whose content is itself a list of blocks. Each
 * of those blocks is decoded by the same polymorphic block selector, so expandable blocks can
 * nest. Deserialization passes a seen mask to the constructor, which checks all required fields
 * before assigning any.
 */
package editor.blocks;

import blockdto.EJBlockDto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Expandable block: a title, whether it starts expanded, and the nested blocks of its content.
 */
@Serializable
public final class EJExpandableDto extends EditorBlockDto {
    public static final EJExpandableDtoCompanion Companion = new EJExpandableDtoCompanion();
    /** Only content (index 2) needs a serializer of its own. */
    public static final KSerializer[] serializers = {null, null, new ArrayListSerializer(EJBlockDto.Companion.serializer())};
    public final String title;
    public final boolean expanded;
    public final List<EJBlockDto> content;

    /**
     * Example: a JSON object without "expanded" sets only bits 0 and 2, so seen & 7 is 5, not 7,
     * and the constructor throws.
     */
    public EJExpandableDto(int seen, String title, boolean expanded, List<EJBlockDto> content) {
        super(seen);
        // All three fields are required: bits 0 to 2.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, EJExpandableDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.expanded = expanded;
        this.content = content;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EJExpandableDto)) {
            return false;
        }
        EJExpandableDto other = (EJExpandableDto) obj;
        return Intrinsics.areEqual(this.title, other.title) && this.expanded == other.expanded && Intrinsics.areEqual(this.content, other.content);
    }

    @Override
    public int hashCode() {
        // Equals 31 * (31 * title hash + expanded hash) + content hash, the usual 31-based fold
        // over the fields in declaration order.
        return this.content.hashCode() + (Boolean.hashCode(this.expanded) + this.title.hashCode() * 31) * 31;
    }

    @Override
    public String toString() {
        return "EJExpandableDto(title=" + this.title + ", expanded=" + this.expanded + ", content=" + this.content + ")";
    }
}
