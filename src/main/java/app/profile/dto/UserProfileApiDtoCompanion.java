/*
 * Gives callers the shared UserProfileApiDtoSerializer for UserProfileApiDto.
 */
package app.profile.dto;

import kotlinx.serialization.KSerializer;

public final class UserProfileApiDtoCompanion {
    public final KSerializer serializer() {
        return UserProfileApiDtoSerializer.instance;
    }
}
