/*
 * Returns the shared ConfirmAddEmailApiRequestSerializer instance as the serializer for
 * confirm-add requests.
 */
package app.profile.dto;

import kotlinx.serialization.KSerializer;

public final class ConfirmAddEmailApiRequestCompanion {
    public final KSerializer<ConfirmAddEmailApiRequest> serializer() {
        return ConfirmAddEmailApiRequestSerializer.INSTANCE;
    }
}
