/*
 * Holder whose serializer() returns the kbson BsonStringSerializer singleton as a KSerializer.
 */
package bson;

import org.mongodb.kbson.serialization.BsonStringSerializer;
import kotlinx.serialization.KSerializer;

public final class BsonStringSerializers {
    public final KSerializer serializer() {
        return BsonStringSerializer.INSTANCE;
    }
}
