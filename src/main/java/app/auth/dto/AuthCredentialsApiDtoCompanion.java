/*
 * Returns the shared AuthCredentialsApiDtoSerializer instance used for AuthCredentialsApiDto.
 */
package app.auth.dto;

import kotlinx.serialization.KSerializer;

public final class AuthCredentialsApiDtoCompanion {

    public final KSerializer serializer() {
        return AuthCredentialsApiDtoSerializer.instance;
    }

}
