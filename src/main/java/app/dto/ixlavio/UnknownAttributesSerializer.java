/*
 * Reads and writes UnknownIxlaVioAttributesApiDto, one of the variants listed in the sealed
 * serializer of IxlaVioAttributesApiDto. deserialize loops over element indices, stores the type
 * string and marks bit 0x1. It then passes the mask to the DTO constructor, which throws if type
 * never appeared. serialize writes the type on every call.
 */
package app.dto.ixlavio;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

/**
 * Serializes UnknownIxlaVioAttributesApiDto under a fully qualified serial name. It carries a
 * single element, "type".
 */
public final class UnknownAttributesSerializer implements GeneratedSerializer {
    public static final UnknownAttributesSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        final UnknownAttributesSerializer serializer;
        // The descriptor is named with a qualified serial name, which the sealed serializer
        // matches when selecting this subtype. The 1 is the element count.
        final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.ixlaVio.attributes.UnknownIxlaVioAttributesApiDto", serializer = new UnknownAttributesSerializer(), 1);
        instance = serializer;
        // false makes type required here, unlike the voip and sibling variants, where type is
        // optional with a default.
        generatedDescriptor.addElement("type", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] { StringSerializer.INSTANCE };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final SerialDescriptor descriptor = UnknownAttributesSerializer.descriptor;
        final CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        int reading = 1;
        String type = null;
        int mask = 0;
        // -1 ends the loop and index 0 reads type. Any other index reported by the decoder throws
        // UnknownFieldException.
        while (reading != 0) {
            final int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                type = composite.decodeStringElement(descriptor, 0);
                mask |= 0x1;
            }
            else {
                reading = 0;
            }
        }
        // The structure is closed first; then the constructor rejects a mask without bit 0x1.
        composite.endStructure(descriptor);
        return new UnknownIxlaVioAttributesApiDto(mask, type);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return UnknownAttributesSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final UnknownIxlaVioAttributesApiDto unknownIxlaVioAttributesApiDto = (UnknownIxlaVioAttributesApiDto)o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(unknownIxlaVioAttributesApiDto, "value");
        final SerialDescriptor descriptor = UnknownAttributesSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        // type is written unconditionally because it has no default to omit.
        composite.encodeStringElement(descriptor, 0, unknownIxlaVioAttributesApiDto.type);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
