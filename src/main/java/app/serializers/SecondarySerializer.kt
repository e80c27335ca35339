/*
 * Provides a singleton polymorphic serializer for o_2. Its descriptor and its subtype resolution
 * for both encoding and decoding come from a SealedClassSerializer that
 * SerializerLambdas.durationDescriptor creates lazily.
 */
package app.serializers

import bi.o_2
import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

@OptIn(InternalSerializationApi::class)
object SecondarySerializer : AbstractPolymorphicSerializer<o_2>() {

    /**
     * The sealed serializer is built only when first needed. Concurrent first reads may run the
     * initializer more than once, but all callers share the single published instance.
     */
    val serializer: Lazy<SealedClassSerializer<o_2>> =
        lazy(mode = LazyThreadSafetyMode.PUBLICATION, initializer = SerializerLambdas.durationDescriptor)

    override val descriptor: SerialDescriptor
        get() = serializer.value.descriptor

    /**
     * The subtype serializer is chosen from the runtime value; a null result is returned
     * unchanged.
     */
    override fun findPolymorphicSerializerOrNull(encoder: Encoder, value: o_2): SerializationStrategy<o_2>? {
        return serializer.value.findPolymorphicSerializerOrNull(encoder, value)
    }

    override fun findPolymorphicSerializerOrNull(decoder: CompositeDecoder, className: String?): DeserializationStrategy<o_2>? {
        return serializer.value.findPolymorphicSerializerOrNull(decoder, className)
    }

    override val baseClass: KClass<o_2>
        get() = o_2::class
}
