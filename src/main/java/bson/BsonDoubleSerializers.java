/*
 * Holder whose serializer() returns the kbson BsonDoubleSerializer singleton as a KSerializer.
 */
package bson;

import org.mongodb.kbson.serialization.BsonDoubleSerializer;
import kotlinx.serialization.KSerializer;

public final class BsonDoubleSerializers {
    public final KSerializer serializer() {
        return BsonDoubleSerializer.INSTANCE;
    }
}
