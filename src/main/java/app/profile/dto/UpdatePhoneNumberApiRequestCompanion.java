/*
 * Returns the shared UpdatePhoneNumberApiRequestSerializer instance for this request type via
 * Companion.
 */
package app.profile.dto;

import kotlinx.serialization.KSerializer;

public final class UpdatePhoneNumberApiRequestCompanion {
    public final KSerializer serializer() {
        return UpdatePhoneNumberApiRequestSerializer.instance;
    }
}
