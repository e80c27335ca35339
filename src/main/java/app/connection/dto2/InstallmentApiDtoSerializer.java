/*
 * Reads and writes InstallmentApiDto through kotlinx.serialization. A shared instance owns a
 * seven-element descriptor. deserialize collects the elements into locals in input order and marks
 * each one in a bit mask; the DTO constructor throws if any key is absent. Nullable elements go
 * through null-aware decode and encode calls, so an explicit null counts as present. serialize
 * passes all seven elements to the encoder, nulls included.
 */
package app.connection.dto2;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class InstallmentApiDtoSerializer implements GeneratedSerializer {
    public static final InstallmentApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        InstallmentApiDtoSerializer installmentApiDtoSerializer = new InstallmentApiDtoSerializer();
        INSTANCE = installmentApiDtoSerializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.InstallmentApiDto", installmentApiDtoSerializer, 7);
        // No element is optional: each addElement passes false, so all seven keys are required on
        // input.
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("cost", false);
        pluginDescriptor.addElement("name", false);
        pluginDescriptor.addElement("full_cost", false);
        // Index 4 uses the key indebts for the inDebts field.
        pluginDescriptor.addElement("indebts", false);
        pluginDescriptor.addElement("rest", false);
        pluginDescriptor.addElement("payed_sum", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order follows the indices. Indices 1, 2, 3, 5 and 6 are wrapped by getNullable so a
        // null value is accepted there, while id and indebts must be real numbers.
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        return new KSerializer[]{longSerializer, BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(doubleSerializer), doubleSerializer, BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Rejects a null decoder before opening the structure.
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        beginStructure.decodeSequentially();
        boolean decoding = true;
        double inDebts = 0.0d;
        long id = 0;
        // seenMask collects bit 1 << index for each element read; only a full 127 lets the
        // constructor succeed.
        int seenMask = 0;
        Double rest = null;
        String name = null;
        Double cost = null;
        Double fullCost = null;
        Double payedSum = null;
        while (decoding) {
            int index = beginStructure.decodeElementIndex(desc);
            // Each case ends with continue, which returns to the loop condition; after -1 the flag
            // is false and the loop exits.
            switch (index) {
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    id = beginStructure.decodeLongElement(desc, 0);
                    seenMask |= 1;
                    continue;
                case 1:
                    // Null-aware read: a null in the input sets cost to null but still sets bit 2,
                    // and the current value is passed as previousValue.
                    cost = (Double) beginStructure.decodeNullableSerializableElement(desc, 1, DoubleSerializer.INSTANCE, cost);
                    seenMask |= 2;
                    continue;
                case 2:
                    name = (String) beginStructure.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, name);
                    seenMask |= 4;
                    continue;
                case 3:
                    fullCost = (Double) beginStructure.decodeNullableSerializableElement(desc, 3, DoubleSerializer.INSTANCE, fullCost);
                    seenMask |= 8;
                    continue;
                case 4:
                    // Read as a plain double, without the nullable wrapper used for the other
                    // amounts.
                    inDebts = beginStructure.decodeDoubleElement(desc, 4);
                    seenMask |= 16;
                    continue;
                case 5:
                    rest = (Double) beginStructure.decodeNullableSerializableElement(desc, 5, DoubleSerializer.INSTANCE, rest);
                    seenMask |= 32;
                    continue;
                case 6:
                    payedSum = (Double) beginStructure.decodeNullableSerializableElement(desc, 6, DoubleSerializer.INSTANCE, payedSum);
                    seenMask |= 64;
                    continue;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(desc);
        // Example: input lacking payed_sum ends with mask 63, so 63 & 127 = 63 and the constructor
        // throws and names that key.
        return new InstallmentApiDto(seenMask, id, cost, name, fullCost, inDebts, rest, payedSum);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A null obj passes the cast and is then rejected by the value check below.
        InstallmentApiDto installmentApiDto = (InstallmentApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(installmentApiDto, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        long id = installmentApiDto.id;
        beginStructure.encodeLongElement(desc, 0, id);
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // This method skips no element; a null is handed to the encoder, which decides how to
        // write it.
        beginStructure.encodeNullableSerializableElement(desc, 1, doubleSerializer, installmentApiDto.cost);
        beginStructure.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, installmentApiDto.name);
        beginStructure.encodeNullableSerializableElement(desc, 3, doubleSerializer, installmentApiDto.fullCost);
        beginStructure.encodeDoubleElement(desc, 4, installmentApiDto.inDebts);
        beginStructure.encodeNullableSerializableElement(desc, 5, doubleSerializer, installmentApiDto.rest);
        beginStructure.encodeNullableSerializableElement(desc, 6, doubleSerializer, installmentApiDto.payedSum);
        beginStructure.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
