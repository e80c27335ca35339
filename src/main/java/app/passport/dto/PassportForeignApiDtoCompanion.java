/*
 * Hands out the one shared serializer instance for PassportForeignApiDto.
 */
package app.passport.dto;

import kotlinx.serialization.KSerializer;

public final class PassportForeignApiDtoCompanion {

    public final KSerializer serializer() {
        return PassportForeignApiDtoSerializer.INSTANCE;
    }
}
