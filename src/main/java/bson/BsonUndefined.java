/*
 * Singleton BsonValue that reports type code 7. Its serializer() returns the value that
 * UndefinedValueFactory.INSTANCE produces through a lazy. In PUBLICATION mode, concurrent first
 * calls may each run the factory, but every caller receives the first stored result.
 */
package bson;

import org.mongodb.kbson.serialization.BsonUndefinedSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = BsonUndefinedSerializer.class)
public final class BsonUndefined extends BsonValue {
    public static final BsonUndefined INSTANCE = new BsonUndefined();
    public static final Lazy undefinedSerializerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, UndefinedValueFactory.INSTANCE);
    @Override
    public final int bsonType() { return 7; }
    public final KSerializer serializer() {
        return (KSerializer) undefinedSerializerLazy.getValue();
    }
    @Override
    public final String toString() { return "BsonUndefined()"; }
}
