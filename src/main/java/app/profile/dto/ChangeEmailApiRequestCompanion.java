/*
 * Exposes the single ChangeEmailApiRequestSerializer instance as the request type's serializer.
 */
package app.profile.dto;

import kotlinx.serialization.KSerializer;

public final class ChangeEmailApiRequestCompanion {
    public final KSerializer<ChangeEmailApiRequest> serializer() {
        return ChangeEmailApiRequestSerializer.INSTANCE;
    }
}
