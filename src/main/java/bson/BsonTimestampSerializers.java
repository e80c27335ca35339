/*
 * Holder whose serializer() returns the kbson BsonTimestampSerializer singleton as a KSerializer.
 */
package bson;

import org.mongodb.kbson.serialization.BsonTimestampSerializer;
import kotlinx.serialization.KSerializer;

public final class BsonTimestampSerializers {
    public final KSerializer serializer() {
        return BsonTimestampSerializer.INSTANCE;
    }
}
