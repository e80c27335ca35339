/*
 * Exposes ChatEvent's serializer through one shared companion object that always returns
 * FromUserSerializer's instance.
 */
package chat.dto2;

import kotlinx.serialization.KSerializer;

public final class ChatEventCompanion {
    public static final ChatEventCompanion INSTANCE = new ChatEventCompanion();

    public final KSerializer<ChatEvent> serializer() {
        return FromUserSerializer.INSTANCE;
    }
}
