/*
 * Returns the shared AuthByPhoneApiDtoSerializer instance used for AuthByPhoneApiDto.
 */
package app.auth.dto;

import kotlinx.serialization.KSerializer;

public final class AuthByPhoneApiDtoCompanion {

    public final KSerializer serializer() {
        return AuthByPhoneApiDtoSerializer.instance;
    }

}
