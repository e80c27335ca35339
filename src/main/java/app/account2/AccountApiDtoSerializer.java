/*
 * Converts AccountApiDto to and from kotlinx.serialization formats through a fixed nine-element
 * descriptor whose element names are the wire keys, such as user_id and full_cost. deserialize
 * reads element indices in the order the decoder reports them and stores each value in a local. It
 * also sets that element's bit in a mask, then passes the mask to the AccountApiDto constructor,
 * which rejects incomplete input. serialize writes every element in index order between
 * beginStructure and endStructure. The descriptor indices, the switch cases, the mask bits,
 * childSerializers and the constructor's argument order must stay in step.
 */
package app.account2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class AccountApiDtoSerializer implements GeneratedSerializer {
    /**
     * Single shared instance, assigned before the descriptor is built so the descriptor can refer
     * back to it.
     */
    public static final AccountApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AccountApiDtoSerializer instance = new AccountApiDtoSerializer();
        INSTANCE = instance;
        // The count of nine matches the addElement calls below. Each second argument of false
        // marks the element as not optional, and the addElement order fixes each element's index.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.account.net.dto.AccountApiDto", instance, 9);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("user_id", false);
        serialDescriptor.addElement("balance", false);
        serialDescriptor.addElement("credit", false);
        serialDescriptor.addElement("create_date", false);
        serialDescriptor.addElement("name", false);
        // The wire key can_use_qr maps to index 6, which feeds the canUseSbp field.
        serialDescriptor.addElement("can_use_qr", false);
        serialDescriptor.addElement("connections", false);
        serialDescriptor.addElement("full_cost", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] fieldSerializers = AccountApiDto.fieldSerializers;
        KSerializer longSerializer = LongSerializer.INSTANCE;
        KSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        return new KSerializer[]{longSerializer, LongSerializer.INSTANCE, doubleSerializer, doubleSerializer, LongSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, fieldSerializers[7], DoubleSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        KSerializer[] fieldSerializers = AccountApiDto.fieldSerializers;
        composite.decodeSequentially();
        // Locals start at null, false or zero. A local counts only once its bit is set, and any
        // element never decoded leaves its bit clear, which makes the constructor throw instead of
        // keeping the default.
        List connections = null;
        int seenFields = 0;
        boolean canUseSbp = false;
        String name = null;
        long id = 0L;
        long userId = 0L;
        long createDate = 0L;
        double fullCost = 0.0D;
        double credit = 0.0D;
        double balance = 0.0D;

        boolean decoding = true;
        while (decoding) {
            // The decoder returns -1 when no elements remain, which ends the loop. Indices 0 to 8
            // decode one element each, and any other index is rejected with UnknownFieldException.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    id = composite.decodeLongElement(descriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    userId = composite.decodeLongElement(descriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    balance = composite.decodeDoubleElement(descriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    credit = composite.decodeDoubleElement(descriptor, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    createDate = composite.decodeLongElement(descriptor, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    name = composite.decodeStringElement(descriptor, 5);
                    seenFields |= 32;
                    break;
                case 6:
                    canUseSbp = composite.decodeBooleanElement(descriptor, 6);
                    seenFields |= 64;
                    break;
                case 7:
                    // Passes the current connections value (null the first time) as the previous
                    // value, which the decoder may merge with if the key appears again.
                    connections = (List) composite.decodeSerializableElement(descriptor, 7, fieldSerializers[7], connections);
                    seenFields |= 128;
                    break;
                case 8:
                    fullCost = composite.decodeDoubleElement(descriptor, 8);
                    seenFields |= 256;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        // endStructure runs after the loop so the decoder finishes reading the object before the
        // DTO is built from the locals.
        composite.endStructure(descriptor);
        // Example: input with all nine keys sets bits 1, 2, 4 and so on up to 256, totalling 511,
        // so the constructor's check passes.
        return new AccountApiDto(seenFields, id, userId, balance, credit, createDate, name, canUseSbp, connections, fullCost);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast happens before the null checks, so a value of any other type fails with
        // ClassCastException, while null passes the cast and is then caught by
        // checkNotNullParameter.
        AccountApiDto dto = (AccountApiDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dto, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Elements are written in index order 0 to 8, each tagged with the index it has in the
        // descriptor.
        composite.encodeLongElement(descriptor, 0, dto.id);
        composite.encodeLongElement(descriptor, 1, dto.userId);
        composite.encodeDoubleElement(descriptor, 2, dto.balance);
        composite.encodeDoubleElement(descriptor, 3, dto.credit);
        composite.encodeLongElement(descriptor, 4, dto.createDate);
        // writes the name string element
        composite.encodeStringElement(descriptor, 5, dto.name);
        composite.encodeBooleanElement(descriptor, 6, dto.canUseSbp);
        composite.encodeSerializableElement(descriptor, 7, AccountApiDto.fieldSerializers[7], dto.connections);
        composite.encodeDoubleElement(descriptor, 8, dto.fullCost);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
