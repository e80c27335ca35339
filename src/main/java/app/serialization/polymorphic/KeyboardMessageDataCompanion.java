/*
 * Gives callers the serializer for KeyboardMessageDataApiDto by returning the shared
 * KeyboardMessageDataSerializer singleton.
 */
package app.serialization.polymorphic;

import kotlinx.serialization.KSerializer;

public final class KeyboardMessageDataCompanion {

        public final KSerializer<KeyboardMessageDataApiDto> serializer() {
            return KeyboardMessageDataSerializer.INSTANCE;
        }

    }
