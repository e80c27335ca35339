package bson;

import bson.serializers.BsonValueSerializer;
import kotlinx.serialization.Serializable;
import org.mongodb.kbson.BsonInvalidOperationException;
import animation.HashCombiner;

@Serializable(with = BsonValueSerializer.class)
public abstract class BsonValue {
    public static final BsonValueCompanion Companion = new BsonValueCompanion();
    public abstract int bsonType();
    /**
     * Throws BsonInvalidOperationException when bsonType() differs from expectedBsonType. The
     * message names both types through HashCombiner.bsonTypeName.
     */
    public final void checkType(int expectedBsonType) {
        int actualBsonType = bsonType();
        if (actualBsonType != expectedBsonType) {
            throw new BsonInvalidOperationException(
                    "Value expected to be of type " + HashCombiner.bsonTypeName(expectedBsonType) + " is of unexpected type " + HashCombiner.bsonTypeName(actualBsonType),
                    null,
                    2,
                    null
            );
        }
    }
}
