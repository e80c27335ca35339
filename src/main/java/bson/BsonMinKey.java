/*
 * Singleton BsonValue that reports type code 21. Its serializer() returns the value that
 * MinKeyValueFactory.INSTANCE produces through a lazy. In PUBLICATION mode, concurrent first calls
 * may each run the factory, but every caller receives the first stored result.
 */
package bson;

import org.mongodb.kbson.serialization.BsonMinKeySerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = BsonMinKeySerializer.class)
public final class BsonMinKey extends BsonValue {
    public static final BsonMinKey INSTANCE = new BsonMinKey();
    public static final Lazy minKeySerializerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, MinKeyValueFactory.INSTANCE);
    @Override
    public final int bsonType() { return 21; }
    public final KSerializer serializer() {
        return (KSerializer) minKeySerializerLazy.getValue();
    }
    @Override
    public final String toString() { return "BsonMinKey()"; }
}
