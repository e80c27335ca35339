/*
 * Returns the single shared serializer instance for CaTVServiceAttributesApiDto on every call.
 */
package app.service;

import kotlinx.serialization.KSerializer;

public final class CaTVServiceAttributesApiDtoCompanion {

    public final KSerializer<CaTVServiceAttributesApiDto> serializer() {
        return CaTVServiceAttributesApiDtoSerializer.INSTANCE;
    }
}
