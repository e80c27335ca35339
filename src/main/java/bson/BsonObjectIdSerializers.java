/*
 * Holder whose serializer() returns the kbson BsonObjectIdSerializer singleton as a KSerializer.
 */
package bson;

import org.mongodb.kbson.serialization.BsonObjectIdSerializer;
import kotlinx.serialization.KSerializer;

public final class BsonObjectIdSerializers {
    public final KSerializer serializer() {
        return BsonObjectIdSerializer.INSTANCE;
    }
}
