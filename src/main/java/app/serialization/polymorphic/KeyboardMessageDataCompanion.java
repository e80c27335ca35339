package app.serialization.polymorphic;

import ki.KSerializer;

/**
 * Hands out the generated serializer for KeyboardMessageDataApiDto.
 */
public final class KeyboardMessageDataCompanion {

        public final KSerializer serializer() {
            return KeyboardMessageDataSerializer.INSTANCE;
        }

    }
