/*
 * Converts CaTVServiceAttributesApiDto to and from any kotlinx.serialization format under the
 * serial name zaltarex_tv_packet, with two required elements, service_type and number_of_channels.
 * deserialize walks the elements in whatever order the decoder reports them and records each one
 * in a bitmask. It then hands that mask to the DTO constructor, which enforces that both elements
 * arrived. serialize writes both elements in index order. Every method relies on the static
 * descriptor.
 */
package app.service;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hand-written serializer for the "zaltarex_tv_packet" variant. It is a single shared instance,
 * created once in the static block.
 */
public final class CaTVServiceAttributesApiDtoSerializer implements GeneratedSerializer {

    public static final CaTVServiceAttributesApiDtoSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        CaTVServiceAttributesApiDtoSerializer caTVServiceAttributesApiDtoSerializer =
                new CaTVServiceAttributesApiDtoSerializer();
        INSTANCE = caTVServiceAttributesApiDtoSerializer;
        // The element count of 2 must match the number of addElement calls and the indexes used in
        // deserialize and serialize.
        PluginGeneratedSerialDescriptor pluginDescriptor =
                new PluginGeneratedSerialDescriptor("zaltarex_tv_packet", caTVServiceAttributesApiDtoSerializer, 2);
        // false marks the element as not optional.
        pluginDescriptor.addElement("service_type", false);
        pluginDescriptor.addElement("number_of_channels", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches the element indexes: index 0 is a string and index 1 an int.
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.decodeSequentially();

        String serviceType = null;

        int numberOfChannels = 0;

        boolean decoding = true;
        // Bitmask of the elements read so far, passed to the constructor for the required-field
        // check.
        int seen = 0;
        while (decoding) {
            // -1 is the decoder's signal that no elements remain; any index other than 0 or 1
            // raises UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    // A repeated element simply overwrites the earlier value, and its bit is
                    // already set.
                    numberOfChannels = beginStructure.decodeIntElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    serviceType = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                }
            } else {
                decoding = false;
            }
        }
        // endStructure follows the loop so the decoder closes the object before the DTO is built.
        beginStructure.endStructure(serialDescriptor);
        // If number_of_channels never appeared, numberOfChannels is still 0 here, but the
        // constructor throws before using it.
        return new CaTVServiceAttributesApiDto(seen, serviceType, numberOfChannels);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast runs before the null checks, so a value of another class fails with
        // ClassCastException.
        CaTVServiceAttributesApiDto caTVServiceAttributesApiDto =
                (CaTVServiceAttributesApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(caTVServiceAttributesApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Elements are written by index, 0 then 1, in the descriptor's order.
        beginStructure.encodeStringElement(serialDescriptor, 0, caTVServiceAttributesApiDto.serviceType);
        beginStructure.encodeIntElement(serialDescriptor, 1, caTVServiceAttributesApiDto.numberOfChannels);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
