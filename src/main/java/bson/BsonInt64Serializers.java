/*
 * Holder whose serializer() returns the kbson BsonInt64Serializer singleton as a KSerializer.
 */
package bson;

import org.mongodb.kbson.serialization.BsonInt64Serializer;
import kotlinx.serialization.KSerializer;

public final class BsonInt64Serializers {
    public final KSerializer serializer() {
        return BsonInt64Serializer.INSTANCE;
    }
}
