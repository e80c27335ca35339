/*
 * Holder whose serializer() returns the kbson BsonDateTimeSerializer singleton as a KSerializer.
 */
package bson;

import org.mongodb.kbson.serialization.BsonDateTimeSerializer;
import kotlinx.serialization.KSerializer;

public final class BsonDateTimeSerializers {
    public final KSerializer serializer() {
        return BsonDateTimeSerializer.INSTANCE;
    }
}
