/*
 * Provides a singleton polymorphic serializer for h_2. It delegates the descriptor and subtype
 * lookup in both directions to a SealedClassSerializer that SerializerLambdas.periodDescriptor
 * builds on first use.
 */
package app.serializers

import bi.h_2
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
object PrimarySerializer : AbstractPolymorphicSerializer<h_2>() {

    /**
     * In PUBLICATION mode, concurrent first accesses may each run the initializer, but only one
     * result is stored and returned to every caller.
     */
    val serializer: Lazy<SealedClassSerializer<h_2>> =
        lazy(mode = LazyThreadSafetyMode.PUBLICATION, initializer = SerializerLambdas.periodDescriptor)

    override val descriptor: SerialDescriptor
        get() = serializer.value.descriptor

    override fun findPolymorphicSerializerOrNull(encoder: Encoder, value: h_2): SerializationStrategy<h_2>? {
        return serializer.value.findPolymorphicSerializerOrNull(encoder, value)
    }

    /**
     * The lookup by class name is passed on unchanged, so a null from the sealed serializer goes
     * straight back to the decoder.
     */
    override fun findPolymorphicSerializerOrNull(decoder: CompositeDecoder, className: String?): DeserializationStrategy<h_2>? {
        return serializer.value.findPolymorphicSerializerOrNull(decoder, className)
    }

    override val baseClass: KClass<h_2>
        get() = h_2::class
}
