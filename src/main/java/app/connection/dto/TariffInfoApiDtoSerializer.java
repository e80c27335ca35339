/*
 * Converts TariffInfoApiDto to and from a kotlinx.serialization format through a fixed descriptor
 * of eight elements. The static block builds the descriptor once and marks no element optional.
 * childSerializers, deserialize and serialize then address the elements by the same indices 0 to
 * 7. Adding or reordering a field therefore means changing all of them and the constructor's
 * bitmask together. Decoding gathers values into locals, records which keys arrived, and leaves
 * the all-present check to the TariffInfoApiDto constructor.
 */
package app.connection.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class TariffInfoApiDtoSerializer implements GeneratedSerializer {
    /**
     * Assigned in the static block, which runs after INSTANCE is set because the descriptor
     * constructor takes the serializer itself.
     */
    private static final SerialDescriptor descriptor;
    public static final TariffInfoApiDtoSerializer INSTANCE = new TariffInfoApiDtoSerializer();

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.net.TariffInfoApiDto", INSTANCE, 8);
        // Several serial keys differ from the field names: tariff_id, speed_day_in, speed_night_in
        // and extension map to tariffId, speedDay, speedNight and tariffExtensions. The false flag
        // makes each element required.
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("tariff_id", false);
        generatedDescriptor.addElement("name", false);
        generatedDescriptor.addElement("description", false);
        generatedDescriptor.addElement("cost", false);
        generatedDescriptor.addElement("speed_day_in", false);
        generatedDescriptor.addElement("speed_night_in", false);
        generatedDescriptor.addElement("extension", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array position is the element index. The nullable wrappers at 3, 5, 6 and 7 let those
        // keys carry an explicit null.
        KSerializer[] serializers = new KSerializer[8];
        serializers[0] = LongSerializer.INSTANCE;
        serializers[1] = LongSerializer.INSTANCE;
        serializers[2] = StringSerializer.INSTANCE;
        serializers[3] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        serializers[4] = DoubleSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        serializers[5] = BuiltinSerializersKt.getNullable(intSerializer);
        serializers[6] = BuiltinSerializersKt.getNullable(intSerializer);
        serializers[7] = BuiltinSerializersKt.getNullable(TariffExtensionApiDtoSerializer.INSTANCE);
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        // These starting values never reach a returned object: an element that is never decoded
        // leaves its bit clear, and the constructor then throws.
        TariffExtensionApiDto tariffExtensions = null;
        String name = null;
        long id = 0L;
        long tariffId = 0L;
        double cost = 0.0;
        // One bit per decoded field, checked by the constructor
        int seen = 0;
        boolean reading = true;
        String description = null;
        Integer speedDay = null;
        Integer speedNight = null;
        while(reading) {
            // Elements may arrive in any order. decodeElementIndex names the next one and returns
            // -1 once the structure is exhausted.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch(index) {
                case -1: {
                    reading = false;
                    continue;
                }
                case 0: {
                    id = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                    seen |= 1;
                    continue;
                }
                case 1: {
                    tariffId = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                    seen |= 2;
                    continue;
                }
                case 2: {
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                    continue;
                }
                case 3: {
                    // A key present with a null value still sets its bit, so null is accepted for
                    // this element while a missing key is not.
                    description = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, description);
                    seen |= 8;
                    continue;
                }
                case 4: {
                    cost = compositeDecoder.decodeDoubleElement(serialDescriptor, 4);
                    seen |= 16;
                    continue;
                }
                case 5: {
                    speedDay = (Integer)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE, speedDay);
                    seen |= 0x20;
                    continue;
                }
                case 6: {
                    speedNight = (Integer)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, IntSerializer.INSTANCE, speedNight);
                    seen |= 0x40;
                    continue;
                }
                case 7: {
                    tariffExtensions = (TariffExtensionApiDto)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, TariffExtensionApiDtoSerializer.INSTANCE, tariffExtensions);
                    seen |= 0x80;
                    continue;
                }
                // Any index outside 0..7 aborts decoding with UnknownFieldException.
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        // The structure is closed before the constructor runs, so a missing-field failure is
        // raised only after the whole object has been read.
        compositeDecoder.endStructure(serialDescriptor);
        return new TariffInfoApiDto(seen, id, tariffId, name, description, cost, speedDay, speedNight, tariffExtensions);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        // A value of any other type fails this cast with ClassCastException before the null checks
        // or any output.
        TariffInfoApiDto tariffInfoApiDto = (TariffInfoApiDto)object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(tariffInfoApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Elements go to the encoder in index order 0 to 7. Null optional values take the nullable
        // path rather than being skipped here.
        compositeEncoder.encodeLongElement(serialDescriptor, 0, tariffInfoApiDto.id);
        compositeEncoder.encodeLongElement(serialDescriptor, 1, tariffInfoApiDto.tariffId);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, tariffInfoApiDto.name);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, tariffInfoApiDto.description);
        compositeEncoder.encodeDoubleElement(serialDescriptor, 4, tariffInfoApiDto.cost);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, intSerializer, tariffInfoApiDto.speedDay);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, intSerializer, tariffInfoApiDto.speedNight);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, TariffExtensionApiDtoSerializer.INSTANCE, tariffInfoApiDto.tariffExtensions);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Empty because TariffInfoApiDto has no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
