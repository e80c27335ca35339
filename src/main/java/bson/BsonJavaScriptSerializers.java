/*
 * Holder whose serializer() returns the kbson BsonJavaScriptSerializer singleton as a KSerializer.
 */
package bson;

import org.mongodb.kbson.serialization.BsonJavaScriptSerializer;
import kotlinx.serialization.KSerializer;

public final class BsonJavaScriptSerializers {
    public final KSerializer serializer() {
        return BsonJavaScriptSerializer.INSTANCE;
    }
}
