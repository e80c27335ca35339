/*
 * Returns the shared AccessTokenSchemaApiDtoSerializer instance, the serializer for
 * AccessTokenSchemaApiDto.
 */
package app.auth.dto;

import kotlinx.serialization.KSerializer;

public final class AccessTokenSchemaApiDtoCompanion {

    public final KSerializer serializer() {
        return AccessTokenSchemaApiDtoSerializer.instance;
    }

}
