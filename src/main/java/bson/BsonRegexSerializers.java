/*
 * Holder whose serializer() returns the kbson BsonRegularExpressionSerializer singleton as a
 * KSerializer.
 */
package bson;

import org.mongodb.kbson.serialization.BsonRegularExpressionSerializer;
import kotlinx.serialization.KSerializer;

public final class BsonRegexSerializers {
    public final KSerializer serializer() {
        return BsonRegularExpressionSerializer.INSTANCE;
    }
}
