/*
 * Single-field value that wraps a pack id; equality, hashing and text all come from that id. Its
 * only constructor takes its serializer's seen mask and requires the pack_id element.
 */
package zaltarex.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class ZaltarexParamsApiDto {
    public static final ZaltarexParamsApiDtoCompanion Companion = new ZaltarexParamsApiDtoCompanion();

    public final long packId;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ZaltarexParamsApiDto) && this.packId == ((ZaltarexParamsApiDto) other).packId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packId);
    }

    @Override
    public final String toString() {
        return "ZaltarexParamsApiDto(packId=" + this.packId + ")";
    }

    public ZaltarexParamsApiDto(int seen1, long packId) {
        // Bit 0 marks pack_id. A mask of 0, as from an empty input, throws the missing-field
        // exception.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, ZaltarexParamsApiDtoSerializer.instance.getDescriptor());
        }
        this.packId = packId;
    }
}
