/*
 * Hands out the shared serializer singleton for PassportPersonApiDto.
 */
package app.passport.dto;

import kotlinx.serialization.KSerializer;

public final class PassportPersonApiDtoCompanion {

    public final KSerializer serializer() {
        return PassportPersonApiDtoSerializer.INSTANCE;
    }
}
