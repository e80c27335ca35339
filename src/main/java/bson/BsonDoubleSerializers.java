package bson;

import bson.serializers.BsonDoubleSerializer;
import kotlinx.serialization.KSerializer;

public final class BsonDoubleSerializers {
    /**
     * Returns the shared BsonDoubleSerializer singleton, never a new instance per call.
     */
    public final KSerializer serializer() {
        return BsonDoubleSerializer.INSTANCE;
    }
}
