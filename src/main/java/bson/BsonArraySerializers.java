/*
 * Holder whose serializer() returns the kbson BsonArraySerializer singleton as a KSerializer.
 */
package bson;

import org.mongodb.kbson.serialization.BsonArraySerializer;
import kotlinx.serialization.KSerializer;

public final class BsonArraySerializers {
    public final KSerializer serializer() {
        return BsonArraySerializer.INSTANCE;
    }
}
