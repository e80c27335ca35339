/*
 * Returns the one shared ZaltarexOnlineCinemaServiceAttributesApiDtoSerializer instance, the same
 * object on every call.
 */
package app.service;

import kotlinx.serialization.KSerializer;

public final class ZaltarexOnlineCinemaServiceAttributesApiDtoCompanion {

    public final KSerializer<ZaltarexOnlineCinemaServiceAttributesApiDto> serializer() {
        return ZaltarexOnlineCinemaServiceAttributesApiDtoSerializer.INSTANCE;
    }
}
