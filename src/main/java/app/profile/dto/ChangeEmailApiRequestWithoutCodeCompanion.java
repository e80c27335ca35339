/*
 * Returns the shared ChangeEmailApiRequestWithoutCodeSerializer instance as the serializer for
 * requests without a code.
 */
package app.profile.dto;

import kotlinx.serialization.KSerializer;

public final class ChangeEmailApiRequestWithoutCodeCompanion {
    public final KSerializer<ChangeEmailApiRequestWithoutCode> serializer() {
        return ChangeEmailApiRequestWithoutCodeSerializer.INSTANCE;
    }
}
