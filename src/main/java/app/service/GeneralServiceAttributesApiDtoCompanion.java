/*
 * Hands back the shared GeneralServiceAttributesApiDtoSerializer instance each time it is called.
 */
package app.service;

import kotlinx.serialization.KSerializer;

public final class GeneralServiceAttributesApiDtoCompanion {

    public final KSerializer<GeneralServiceAttributesApiDto> serializer() {
        return GeneralServiceAttributesApiDtoSerializer.INSTANCE;
    }
}
