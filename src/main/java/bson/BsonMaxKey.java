/*
 * Singleton BsonValue that reports type code 22. Its serializer() returns the value that
 * NullValueFactory.INSTANCE produces through a lazy. In PUBLICATION mode, concurrent first calls
 * may each run the factory, but every caller gets the first stored result.
 */
package bson;

import org.mongodb.kbson.serialization.BsonMaxKeySerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = BsonMaxKeySerializer.class)
public final class BsonMaxKey extends BsonValue {
    public static final BsonMaxKey INSTANCE = new BsonMaxKey();
    public static final Lazy maxKeySerializerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, NullValueFactory.INSTANCE);
    @Override
    public final int bsonType() { return 22; }
    public final KSerializer serializer() {
        return (KSerializer) maxKeySerializerLazy.getValue();
    }
    @Override
    public final String toString() { return "BsonMaxKey()"; }
}
