package bson;

import org.mongodb.kbson.serialization.BsonDocumentSerializer;
import kotlinx.serialization.KSerializer;

/**
 * Holder whose serializer() returns the kbson BsonDocumentSerializer singleton as a KSerializer.
 */
public final class BsonDocumentCompanion {
    public final KSerializer serializer() {
        return BsonDocumentSerializer.INSTANCE;
    }
}
