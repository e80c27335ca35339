/*
 * Exposes AccountApiDtoSerializer.INSTANCE as the serializer for AccountApiDto.
 */
package app.account2;

import kotlinx.serialization.KSerializer;

public final class AccountApiDtoCompanion {
    public final KSerializer serializer() {
        return AccountApiDtoSerializer.INSTANCE;
    }
}
