/*
 * Maps SpeedsApiDto to a structure with one required element, speeds, and back. The list
 * serializer comes from SpeedsApiDto.serializers, so encoding, decoding and childSerializers all
 * use slot 0 of that array. Decoding collects the list and marks bit 0x1 when it is seen. The
 * missing-element check is left to the DTO constructor.
 */
package app.tariff;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedsApiDtoSerializer implements GeneratedSerializer {

    public static final SpeedsApiDtoSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        SpeedsApiDtoSerializer instance = new SpeedsApiDtoSerializer();
        INSTANCE = instance;
        // The element count 1 must match the single addElement call below.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.tariff.SpeedsApiDto", instance, 1);

        // false marks speeds as required, matching the mask check in SpeedsApiDto.
        pluginDescriptor.addElement("speeds", false);

        descriptor = pluginDescriptor;
    }


    @Override
    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SpeedsApiDto self = (SpeedsApiDto) value;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        KSerializer[] childSerializers = SpeedsApiDto.serializers;
        // The list is handed to the list serializer as is, so an empty list is written as an empty
        // collection rather than skipped.
        output.encodeSerializableElement(serialDesc, 0, childSerializers[0], self.speeds);
        output.endStructure(serialDesc);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Returns a new array on each call, holding the same list serializer.
        return new KSerializer[]{SpeedsApiDto.serializers[0]};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        KSerializer[] childSerializers = SpeedsApiDto.serializers;
        input.decodeSequentially();

        int seen = 0;
        boolean decoding = true;
        List speeds = null;

        while (decoding) {
            int idx = input.decodeElementIndex(serialDesc);
            switch (idx) {
                case 0:
                    // For a repeated speeds element, the list decoded so far is passed back in as
                    // the prior value.
                    speeds = (List) input.decodeSerializableElement(serialDesc, 0, childSerializers[0], speeds);
                    seen |= 0x1;
                    break;
                case -1:
                    decoding = false;
                    break;
                default:
                    // Indices other than 0 and -1 end decoding with UnknownFieldException.
                    throw new UnknownFieldException(idx);
            }
        }

        input.endStructure(serialDesc);
        // With no speeds element, seen stays 0 and the constructor throws rather than storing the
        // null list.
        return new SpeedsApiDto(seen, speeds);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
