/*
 * Reads and writes PushTokenDataApiDto as a structure of three strings: token, operatingSystem and
 * servicesType at indexes 0 to 2. The static block creates INSTANCE and the descriptor.
 * deserialize gathers elements in any order into a bitmask that the DTO constructor checks.
 * serialize writes all three elements in index order.
 */
package app.auth.dto;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

public final class PushTokenDataApiDtoSerializer implements GeneratedSerializer {

    public static final PushTokenDataApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // The answer from decodeSequentially is discarded, so elements are always pulled one at a
        // time through decodeElementIndex.
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        int seen = 0;
        String token = null;
        String operatingSystem = null;
        String servicesType = null;

        // Each recognised index sets its own bit: index 0 sets 1, index 1 sets 2 and index 2 sets
        // 4. If the input holds only token and notification_service, seen ends as 5, and the
        // constructor rejects it for the missing operating_system.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                String decodedToken;
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Indexes above 2 are not in the descriptor and stop decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }

                        servicesType = compositeDecoder.decodeStringElement(this.getDescriptor(), 2);
                        seen |= 4;
                    } else {
                        operatingSystem = compositeDecoder.decodeStringElement(this.getDescriptor(), 1);
                        seen |= 2;
                    }
                } else {
                    decodedToken = compositeDecoder.decodeStringElement(this.getDescriptor(), 0);
                    token = decodedToken;
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }

        compositeDecoder.endStructure(serialDescriptor);
        // This method makes no required-field check of its own; the constructor rejects any seen
        // value missing one of the three bits.
        return new PushTokenDataApiDto(seen, token, operatingSystem, servicesType);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PushTokenDataApiDto dto = (PushTokenDataApiDto)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dto, "value");
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(this.getDescriptor(), 0, dto.token);
        compositeEncoder.encodeStringElement(this.getDescriptor(), 1, dto.operatingSystem);
        compositeEncoder.encodeStringElement(this.getDescriptor(), 2, dto.servicesType);
        compositeEncoder.endStructure(serialDescriptor);
    }

    static {
        PushTokenDataApiDtoSerializer serializer = new PushTokenDataApiDtoSerializer();
        INSTANCE = serializer;
        // The element count 3 must equal the number of addElement calls below and the indexes that
        // deserialize handles.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.auth.net.dto.PushTokenDataApiDto", serializer, 3);
        generatedDescriptor.addElement("token", false);
        // Encoded input and output carry these serial names, not the Java field names. Element 1,
        // operating_system, fills operatingSystem, and element 2, notification_service, fills
        // servicesType.
        generatedDescriptor.addElement("operating_system", false);
        generatedDescriptor.addElement("notification_service", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One StringSerializer serves all three elements, listed in descriptor order.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }
}
