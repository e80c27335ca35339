/*
 * Gives callers the shared serializer for text message data through the Companion field.
 */
package app.serialization.polymorphic;

import kotlinx.serialization.KSerializer;

public final class TextMessageCompanion {
    public final KSerializer<TextMessageDataApiDto> serializer() {
        return TextMessageSerializer.INSTANCE;
    }
}
