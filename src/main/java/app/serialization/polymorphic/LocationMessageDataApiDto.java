/*
 * Holds a location message body, an id and type plus a longitude and latitude pair, and implements
 * MessageDataApiDto for the polymorphic message serializer. LocationMessageDataSerializer builds
 * it through the mask constructor, which requires all four fields. The four-argument constructor
 * builds instances in code and null-checks only id.
 */
package app.serialization.polymorphic;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class LocationMessageDataApiDto implements MessageDataApiDto {
        public static final LocationMessageDataCompanion Companion = new LocationMessageDataCompanion();
        public final double longitude;

        public final String id;
        public final double latitude;
        public final String type;

        public LocationMessageDataApiDto(String id, String type, double longitude, double latitude) {
            Intrinsics.checkNotNullParameter(id, "id");
            this.id = id;
            this.type = type;
            this.longitude = longitude;
            this.latitude = latitude;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getType() {
            return type;
        }

        public LocationMessageDataApiDto(int seenFields, String id, String type, double longitude, double latitude) {
        // 15 covers bits 0 to 3 (id, type, longitude, latitude). A missing latitude gives mask 7,
        // and 7 & 15 = 7, so the missing-field exception is raised.
        if (15 != (seenFields & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, LocationMessageDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.type = type;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    }
