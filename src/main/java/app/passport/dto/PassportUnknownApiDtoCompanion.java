/*
 * Hands out the shared serializer singleton for PassportUnknownApiDto.
 */
package app.passport.dto;

import kotlinx.serialization.KSerializer;

public final class PassportUnknownApiDtoCompanion {

    public final KSerializer serializer() {
        return PassportUnknownApiDtoSerializer.INSTANCE;
    }
}
