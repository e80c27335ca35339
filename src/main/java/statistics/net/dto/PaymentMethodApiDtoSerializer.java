/*
 * Converts PaymentMethodApiDto to and from a kotlinx.serialization format using one shared
 * instance and a static descriptor with six elements. serialize writes the elements in index
 * order. deserialize accepts them in any order the decoder reports, sets one mask bit per element
 * and passes the mask to the PaymentMethodApiDto constructor, which throws unless all six were
 * seen. PaymentApiDtoSerializer uses INSTANCE for its nested payment method element.
 */
package statistics.net.dto;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class PaymentMethodApiDtoSerializer implements GeneratedSerializer {
    /**
     * Assigned before the static block, so the descriptor can record this instance as its
     * serializer.
     */
    public static final PaymentMethodApiDtoSerializer INSTANCE = new PaymentMethodApiDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.statatistics.net.dto.PaymentMethodApiDto", INSTANCE, 6);
        // Call order sets the indexes 0 to 5 that deserialize switches on and that serialize
        // writes to; reordering these calls would change what every index-based call below maps
        // to.
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("method_id", false);
        generatedDescriptor.addElement("name", false);
        generatedDescriptor.addElement("type", false);
        generatedDescriptor.addElement("comment_for_user", false);
        generatedDescriptor.addElement("icon", false);
        descriptor = generatedDescriptor;
    }

    public PaymentMethodApiDtoSerializer() {
        super();
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches the descriptor indexes; the last two are nullable, matching commentForUser
        // and icon.
        return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = PaymentMethodApiDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        String icon = null;
        // bit mask of the fields read so far
        int seen = 0;
        String name = null;
        String type = null;
        String commentForUser = null;
        long id = 0L;
        long methodId = 0L;
        boolean decoding = true;
        while (decoding) {
            // -1 ends the loop, and an index above 5 throws UnknownFieldException. Each case
            // writes its variable and ORs in its bit; for example, name sets 4 and icon sets 32.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    id = composite.decodeLongElement(descriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    methodId = composite.decodeLongElement(descriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    // Reads a non-null string, unlike the nullable calls used for indexes 4 and 5.
                    name = composite.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    continue;
                case 3:
                    type = composite.decodeStringElement(descriptor, 3);
                    seen |= 8;
                    continue;
                case 4:
                    commentForUser = (String) composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, commentForUser);
                    seen |= 16;
                    continue;
                case 5:
                    icon = (String) composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, icon);
                    seen |= 32;
                    continue;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(descriptor);
        // Example: with every element present, seen is 1+2+4+8+16+32 = 63 and the object is built.
        // Locals of missing elements keep their defaults only until the constructor rejects the
        // mask.
        return new PaymentMethodApiDto(seen, id, methodId, name, type, commentForUser, icon);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PaymentMethodApiDto dto = (PaymentMethodApiDto) value;
        SerialDescriptor descriptor = PaymentMethodApiDtoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeLongElement(descriptor, 0, dto.id);
        output.encodeLongElement(descriptor, 1, dto.methodId);
        output.encodeStringElement(descriptor, 2, dto.name);
        output.encodeStringElement(descriptor, 3, dto.type);
        // Nullable fields go through encodeNullableSerializableElement so that a null comment or
        // icon can be encoded.
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, dto.commentForUser);
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, dto.icon);
        // Closes the structure opened by beginStructure; the encoder expects the two calls as a
        // pair.
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
