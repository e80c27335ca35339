/*
 * Hands callers the single PushTokenDataApiDtoSerializer instance through serializer().
 */
package app.auth.dto;

import kotlinx.serialization.KSerializer;

public final class PushTokenDataApiDtoCompanion {
    public final KSerializer serializer() {
        return PushTokenDataApiDtoSerializer.INSTANCE;
    }
}
