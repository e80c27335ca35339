/*
 * Hands callers the single PhoneNumberApiRequestSerializer instance through serializer().
 */
package app.auth.dto;

import kotlinx.serialization.KSerializer;

public final class PhoneNumberApiRequestCompanion {
    public final KSerializer serializer() {
        return PhoneNumberApiRequestSerializer.INSTANCE;
    }
}
