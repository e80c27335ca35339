/*
 * Abstract root of the BSON value types, each reporting an int type code through bsonType().
 */
package bson;

import org.mongodb.kbson.serialization.BsonValueSerializer;
import kotlinx.serialization.Serializable;
import org.mongodb.kbson.BsonInvalidOperationException;

@Serializable(with = BsonValueSerializer.class)
public abstract class BsonValue {
    public static final BsonValueCompanion Companion = new BsonValueCompanion();
    public abstract int bsonType();
    /**
     * Throws BsonInvalidOperationException when the codes differ, naming each code through
     * BsonType.values()[code - 1]. For example, codes 11 and 4 read entries 10 and 3, so a code
     * outside 1..values().length fails while the message is being built.
     */
    public final void checkType(int expectedBsonType) {
        int actualBsonType = bsonType();
        if (actualBsonType != expectedBsonType) {
            throw new BsonInvalidOperationException(
                    "Value expected to be of type " + org.mongodb.kbson.BsonType.values()[expectedBsonType - 1] + " is of unexpected type " + org.mongodb.kbson.BsonType.values()[actualBsonType - 1],
                    null
            );
        }
    }
}
