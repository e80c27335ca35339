/*
 * fromLongs builds an Int128 from its high and low 64-bit halves and wraps it in a BsonUuid;
 * serializer() returns the kbson BsonBinaryValueSerializer singleton.
 */
package bson;

import org.mongodb.kbson.serialization.BsonBinaryValueSerializer;
import kotlinx.serialization.KSerializer;
import math.Int128;
import math.Int128Companion;

public final class BsonBinary {
    public static BsonUuid fromLongs(long high, long low) {
        Object companion = BsonUuid.Companion;
        Int128Companion int128Companion = Int128.Companion;
        Int128 value = new Int128(high, low);
        return new BsonUuid(value);
    }
    public final KSerializer serializer() {
        return BsonBinaryValueSerializer.INSTANCE;
    }
}
