/*
 * Gives callers the single shared SetPhoneNumberAsMainApiRequest serializer instance.
 */
package app.profile.dto;

import kotlinx.serialization.KSerializer;

public final class SetPhoneNumberAsMainApiRequestCompanion {
    public final KSerializer serializer() {
        return SetPhoneNumberAsMainApiRequestSerializer.instance;
    }
}
