/*
 * Models a top-level editor.js response. Its single field is a list of blocks, and each element is
 * decoded by the block selector, which picks a serializer from that block's "type".
 */
package blockdto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * An editor.js document: its blocks in order.
 */
@Serializable
public final class ResponseDto {
    public static final ResponseDtoCompanion Companion = new ResponseDtoCompanion();
    /**
     * Index 0 matches the blocks field. Each element goes through EJBlockDto's polymorphic
     * serializer, so unknown block types still decode.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(EJBlockDto.Companion.serializer())};
    public final List<EJBlockDto> blocks;

    public ResponseDto(int seen, List<EJBlockDto> blocks) {
        // Bit 0 of seen is the required blocks field; without it the generated helper reports the
        // missing field.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ResponseDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.blocks = blocks;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ResponseDto && Intrinsics.areEqual(this.blocks, ((ResponseDto) obj).blocks));
    }

    @Override
    public int hashCode() {
        return this.blocks.hashCode();
    }

    @Override
    public String toString() {
        return "EJResponseDto(blocks=" + this.blocks + ")";
    }
}
