/*
 * Holder whose serializer() returns the kbson BsonBooleanSerializer singleton as a KSerializer.
 */
package bson;

import org.mongodb.kbson.serialization.BsonBooleanSerializer;
import kotlinx.serialization.KSerializer;

public final class BsonBooleanSerializers {
    public final KSerializer serializer() {
        return BsonBooleanSerializer.INSTANCE;
    }
}
