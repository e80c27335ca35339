/*
 * Hands callers the shared KeyboardKeyApiDtoSerializer instance through serializer().
 */
package chat.dto;

import kotlinx.serialization.KSerializer;

public final class KeyboardKeyApiDtoCompanion {

    public final KSerializer serializer() {
        return KeyboardKeyApiDtoSerializer.INSTANCE;
    }
}
