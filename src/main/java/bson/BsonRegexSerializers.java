package bson;

import bson.serializers.BsonRegexSerializer;
import kotlinx.serialization.KSerializer;

public final class BsonRegexSerializers {
    /**
     * Returns the shared BsonRegexSerializer singleton, never a new instance per call.
     */
    public final KSerializer serializer() {
        return BsonRegexSerializer.INSTANCE;
    }
}
