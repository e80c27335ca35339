package app.serialization.polymorphic;

import ki.KSerializer;

/**
 * Hands out the generated serializer for LocationMessageDataApiDto.
 */
public final class LocationMessageDataCompanion {

        public final KSerializer serializer() {
            return LocationMessageDataSerializer.INSTANCE;
        }

    }
