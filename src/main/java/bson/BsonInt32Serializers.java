/*
 * Holder whose serializer() returns the kbson BsonInt32Serializer singleton as a KSerializer.
 */
package bson;

import org.mongodb.kbson.serialization.BsonInt32Serializer;
import kotlinx.serialization.KSerializer;

public final class BsonInt32Serializers {
    public final KSerializer serializer() {
        return BsonInt32Serializer.INSTANCE;
    }
}
