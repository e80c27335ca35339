/*
 * Gives callers the serializer for LocationMessageDataApiDto by returning the shared
 * LocationMessageDataSerializer singleton.
 */
package app.serialization.polymorphic;

import kotlinx.serialization.KSerializer;

public final class LocationMessageDataCompanion {

        public final KSerializer<LocationMessageDataApiDto> serializer() {
            return LocationMessageDataSerializer.INSTANCE;
        }

    }
