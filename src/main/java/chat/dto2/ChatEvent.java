/*
 * Marks chat event payloads, which are serialized through FromUserSerializer instead of a
 * generated serializer.
 */
package chat.dto2;

import kotlinx.serialization.Serializable;

@Serializable(with = FromUserSerializer.class)
public interface ChatEvent {
    ChatEventCompanion Companion = ChatEventCompanion.INSTANCE;
}
