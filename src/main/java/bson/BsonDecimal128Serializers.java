/*
 * Holder whose serializer() returns the kbson BsonDecimal128Serializer singleton as a KSerializer.
 */
package bson;

import org.mongodb.kbson.serialization.BsonDecimal128Serializer;
import kotlinx.serialization.KSerializer;

public final class BsonDecimal128Serializers {
    public final KSerializer serializer() {
        return BsonDecimal128Serializer.INSTANCE;
    }
}
