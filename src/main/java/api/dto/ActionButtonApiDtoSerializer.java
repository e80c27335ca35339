/*
 * Converts ActionButtonApiDto to and from any kotlinx.serialization format. A static descriptor
 * lists six required elements, and indices 0–5 are shared by childSerializers, the decode loop's
 * mask bits and the encode calls, so all three must stay in the same order. deserialize collects
 * elements in whatever order the decoder reports them and records each in a bit mask. It leaves
 * the completeness check to the DTO constructor. serialize writes all six elements between
 * beginStructure and endStructure.
 */
package api.dto;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ActionButtonApiDtoSerializer implements GeneratedSerializer {
    public static final ActionButtonApiDtoSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        // The assignment inside the argument list sets instance before the descriptor is built, so
        // the descriptor receives the same singleton it later asks for child serializers. The
        // count 6 must equal the number of addElement calls.
        final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.data.dto.ActionButtonApiDto", instance = new ActionButtonApiDtoSerializer(), 6);
        // The second argument false marks each element as not optional. The names are the keys
        // used on the wire, such as app_link_id for appLinkId.
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("body", false);
        generatedDescriptor.addElement("app_link_id", false);
        generatedDescriptor.addElement("app_link", false);
        generatedDescriptor.addElement("created_by", false);
        generatedDescriptor.addElement("updated_by", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot i holds the serializer for descriptor element i. The nullable wrappers at slots 3
        // and 5 match the nullable appLink and updatedBy fields.
        final KSerializer[] value = new KSerializer[6];
        final LongSerializer longSerializer = LongSerializer.INSTANCE;
        value[0] = longSerializer;
        value[1] = StringSerializer.INSTANCE;
        value[2] = longSerializer;
        value[3] = BuiltinSerializersKt.getNullable(AppLinkApiDtoSerializer.instance);
        value[4] = longSerializer;
        value[5] = BuiltinSerializersKt.getNullable(longSerializer);
        return value;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final SerialDescriptor descriptor = ActionButtonApiDtoSerializer.descriptor;
        final CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        long id = 0L;
        long createdBy = 0L;
        String body = null;
        long appLinkId = 0L;
        AppLinkApiDto appLink = null;
        Long updatedBy = null;
        // reading stays 1 until the decoder returns -1, the library's end-of-structure index. For
        // each element read, mask gains bit 1 << index.
        int reading = 1;
        int mask = 0;
        while (reading != 0) {
            // A repeated key overwrites the earlier value and sets its bit again. An index outside
            // 0–5 ends decoding with UnknownFieldException.
            final int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1: {
                    reading = 0;
                    continue;
                }
                case 0: {
                    id = composite.decodeLongElement(descriptor, 0);
                    mask |= 0x1;
                    continue;
                }
                case 1: {
                    body = composite.decodeStringElement(descriptor, 1);
                    mask |= 0x2;
                    continue;
                }
                case 2: {
                    appLinkId = composite.decodeLongElement(descriptor, 2);
                    mask |= 0x4;
                    continue;
                }
                case 3: {
                    // The current appLink is passed as the previous value, which the library lets
                    // a decoder use when the same element appears again.
                    appLink = (AppLinkApiDto)composite.decodeNullableSerializableElement(descriptor, 3, AppLinkApiDtoSerializer.instance, appLink);
                    mask |= 0x8;
                    continue;
                }
                case 4: {
                    createdBy = composite.decodeLongElement(descriptor, 4);
                    mask |= 0x10;
                    continue;
                }
                case 5: {
                    updatedBy = (Long)composite.decodeNullableSerializableElement(descriptor, 5, LongSerializer.INSTANCE, updatedBy);
                    mask |= 0x20;
                    continue;
                }
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        // endStructure must follow the loop so the decoder can finish the object. Only then is the
        // DTO built, and its constructor throws if any mask bit is missing.
        composite.endStructure(descriptor);
        return new ActionButtonApiDto(mask, id, body, appLinkId, appLink, createdBy, updatedBy);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ActionButtonApiDtoSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final ActionButtonApiDto actionButtonApiDto = (ActionButtonApiDto)o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(actionButtonApiDto, "value");
        final SerialDescriptor descriptor = ActionButtonApiDtoSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Elements are written in index order. The nullable ones go through
        // encodeNullableSerializableElement, so a null value is handed to the encoder rather than
        // dropped here.
        composite.encodeLongElement(descriptor, 0, actionButtonApiDto.id);
        composite.encodeStringElement(descriptor, 1, actionButtonApiDto.body);
        composite.encodeLongElement(descriptor, 2, actionButtonApiDto.appLinkId);
        composite.encodeNullableSerializableElement(descriptor, 3, AppLinkApiDtoSerializer.instance, actionButtonApiDto.appLink);
        composite.encodeLongElement(descriptor, 4, actionButtonApiDto.createdBy);
        composite.encodeNullableSerializableElement(descriptor, 5, LongSerializer.INSTANCE, actionButtonApiDto.updatedBy);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
