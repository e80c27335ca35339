/*
 * Holder whose serializer() returns the kbson BsonBinarySerializer singleton as a KSerializer.
 */
package bson;

import org.mongodb.kbson.serialization.BsonBinarySerializer;
import kotlinx.serialization.KSerializer;

public final class BsonBinarySerializers {
    public final KSerializer serializer() {
        return BsonBinarySerializer.INSTANCE;
    }
}
