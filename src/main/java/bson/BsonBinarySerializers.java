package bson;

import bson.serializers.BsonBinarySerializer;
import kotlinx.serialization.KSerializer;

/**
 * Returns the shared BsonBinarySerializer singleton; every call yields the same instance.
 */
public final class BsonBinarySerializers {
    public final KSerializer serializer() {
        return BsonBinarySerializer.INSTANCE;
    }
}
