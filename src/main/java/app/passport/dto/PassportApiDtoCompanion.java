/*
 * Returns the base class's shared serializer, building it on the first call.
 */
package app.passport.dto;

import kotlinx.serialization.KSerializer;

public final class PassportApiDtoCompanion {

    public final KSerializer serializer() {
        return (KSerializer) PassportApiDto.$cachedSerializer$delegate.getValue();
    }
}
