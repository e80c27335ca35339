/*
 * Singleton BsonValue that reports type code 11. Its serializer() returns the value that
 * NullSerializerFactory.INSTANCE produces through a lazy. In PUBLICATION mode, concurrent first
 * calls may each run the factory, but every caller receives the first stored result.
 */
package bson;

import org.mongodb.kbson.serialization.BsonNullSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = BsonNullSerializer.class)
public final class BsonNull extends BsonValue {
    public static final BsonNull INSTANCE = new BsonNull();

    public static final Lazy nullSerializerLazy = kotlin.LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            NullSerializerFactory.INSTANCE
    );

    @Override
    public final int bsonType() { return 11; }
    public final KSerializer serializer(){
        return (KSerializer) nullSerializerLazy.getValue();
    }

    @Override
    public final String toString() { return "BsonNull()"; }
}
