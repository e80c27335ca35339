/*
 * Holder whose serializer() returns the kbson BsonDBPointerSerializer singleton as a KSerializer.
 */
package bson;

import org.mongodb.kbson.serialization.BsonDBPointerSerializer;
import kotlinx.serialization.KSerializer;

public final class BsonDbPointerSerializers {
    public final KSerializer serializer() {
        return BsonDBPointerSerializer.INSTANCE;
    }
}
