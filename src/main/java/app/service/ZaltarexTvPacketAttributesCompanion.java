/*
 * Gives the typed singleton serializer for the TV packet attributes DTO through that class's
 * Companion field.
 */
package app.service;

import kotlinx.serialization.KSerializer;

public final class ZaltarexTvPacketAttributesCompanion {
    public final KSerializer<ZaltarexTvPacketServiceAttributesApiDto> serializer() {
        return ZaltarexTvPacketAttributesSerializer.instance;
    }
}
