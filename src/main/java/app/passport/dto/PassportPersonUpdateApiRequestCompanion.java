/*
 * Hands out the shared serializer singleton for PassportPersonUpdateApiRequest.
 */
package app.passport.dto;

import kotlinx.serialization.KSerializer;

public final class PassportPersonUpdateApiRequestCompanion {

    public final KSerializer serializer() {
        return PassportPersonUpdateApiRequestSerializer.INSTANCE;
    }
}
