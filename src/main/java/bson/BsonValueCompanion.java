/*
 * Holder whose serializer() returns the kbson BsonValueSerializer singleton, the serializer for
 * BsonValue.
 */
package bson;

import org.mongodb.kbson.serialization.BsonValueSerializer;
import kotlinx.serialization.KSerializer;

public final class BsonValueCompanion {
    public final KSerializer serializer() {
        return BsonValueSerializer.INSTANCE;
    }
}
