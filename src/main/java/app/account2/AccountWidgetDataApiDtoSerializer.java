/*
 * Converts AccountWidgetDataApiDto to and from kotlinx.serialization formats using a four-element
 * descriptor keyed id, balance, full_cost and recommended_payment_date. deserialize reads elements
 * in input order through a nested if chain, storing each in a local and setting its mask bit. It
 * then passes the mask to the DTO constructor, which throws unless all four bits are set.
 * serialize writes the four elements in index order, sending the date through a nullable element
 * call so a null date is accepted.
 */
package app.account2;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

public final class AccountWidgetDataApiDtoSerializer implements GeneratedSerializer {
    /**
     * Single shared instance, assigned before the descriptor so the descriptor can refer back to
     * it.
     */
    public static final AccountWidgetDataApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AccountWidgetDataApiDtoSerializer instance = new AccountWidgetDataApiDtoSerializer();
        INSTANCE = instance;
        // Four elements, none marked optional. The decoded payload must carry
        // recommended_payment_date, even when its value is null, to pass the constructor's mask
        // check.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.account.net.dto.AccountWidgetDataApiDto", instance, 4);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("balance", false);
        serialDescriptor.addElement("full_cost", false);
        serialDescriptor.addElement("recommended_payment_date", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer longSerializer = LongSerializer.INSTANCE;
        // Index 3 wraps LongSerializer with getNullable so the date element accepts null, while
        // the other three serializers reject it.
        return new KSerializer[]{longSerializer, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, BuiltinSerializersKt.getNullable(longSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        // Every local starts at null or zero, and the constructor's mask check rejects any element
        // that was never decoded, so these defaults never end up in a built object.
        Long recommendedPaymentDate = null;
        long id = 0L;
        int seenFields = 0;
        double balance = 0.0D;
        double fullCost = 0.0D;

        boolean decoding = true;
        while (decoding) {
            int index = composite.decodeElementIndex(descriptor);
            // The nested ifs dispatch like a switch: -1 ends the loop, 0 to 3 decode one element
            // each, and any other index throws UnknownFieldException.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new UnknownFieldException(index);
                            }

                            // The nullable element call handles a null token itself and calls the
                            // plain LongSerializer only for a real number. The previous value is
                            // passed so a repeated key may be merged.
                            recommendedPaymentDate = (Long) composite.decodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, recommendedPaymentDate);
                            // The bit is set even when the decoded value is null, so an explicit
                            // null satisfies the required-element check.
                            seenFields |= 8;
                        } else {
                            fullCost = composite.decodeDoubleElement(descriptor, 2);
                            seenFields |= 4;
                        }
                    } else {
                        balance = composite.decodeDoubleElement(descriptor, 1);
                        seenFields |= 2;
                    }
                } else {
                    id = composite.decodeLongElement(descriptor, 0);
                    seenFields |= 1;
                }
            } else {
                decoding = false;
            }
        }

        // endStructure closes the object before the DTO is built from the locals.
        composite.endStructure(descriptor);
        // Example: input with id, balance and full_cost but no recommended_payment_date leaves
        // seenFields at 1 + 2 + 4 = 7, and the constructor throws.
        return new AccountWidgetDataApiDto(seenFields, id, balance, fullCost, recommendedPaymentDate);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast comes first, so a value of another type fails with ClassCastException, while
        // null reaches checkNotNullParameter.
        AccountWidgetDataApiDto dto = (AccountWidgetDataApiDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dto, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeLongElement(descriptor, 0, dto.id);
        composite.encodeDoubleElement(descriptor, 1, dto.balance);
        composite.encodeDoubleElement(descriptor, 2, dto.fullCost);
        // A null date goes to the encoder through the nullable element call instead of reaching
        // LongSerializer, which only handles non-null values.
        composite.encodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, dto.recommendedPaymentDate);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
