/*
 * Gives callers the shared serializer for multimedia message data through the static Companion
 * field.
 */
package app.serialization.polymorphic;

import kotlinx.serialization.KSerializer;

public final class MultimediaMessageCompanion {
    public final KSerializer<MultimediaMessageDataApiDto> serializer() {
        return MultimediaMessageSerializer.INSTANCE;
    }
}
