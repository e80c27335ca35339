/*
 * Hands out the one shared serializer instance for PassportJuridicalApiDto.
 */
package app.passport.dto;

import kotlinx.serialization.KSerializer;

public final class PassportJuridicalApiDtoCompanion {

    public final KSerializer serializer() {
        return PassportJuridicalApiDtoSerializer.INSTANCE;
    }
}
