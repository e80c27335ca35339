/*
 * Converts AppLinkApiDto to and from kotlinx.serialization formats. The static descriptor fixes
 * five required elements at indices 0–4. The same indices select the child serializers, the mask
 * bits (1 << index) in deserialize and the encode calls in serialize. Decoding runs until the
 * decoder signals the end, storing each element as it arrives, and the DTO constructor rejects
 * incomplete input. Encoding writes every element in index order and delegates the nested deeplink
 * element to DeepLinkApiDtoSerializer.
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

public final class AppLinkApiDtoSerializer implements GeneratedSerializer {
    public static final AppLinkApiDtoSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        // instance is assigned within the argument list so that the descriptor is tied to the
        // singleton. The element count 5 must match the addElement calls below.
        final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.data.dto.AppLinkApiDto", instance = new AppLinkApiDtoSerializer(), 5);
        // false marks every element as required. The snake_case names are the wire keys, such as
        // deeplink_id for deepLinkId.
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("type", false);
        generatedDescriptor.addElement("deeplink_id", false);
        generatedDescriptor.addElement("http_link", false);
        generatedDescriptor.addElement("deeplink", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot order must follow element indices. Slots 2 to 4 are wrapped with getNullable
        // because deepLinkId, httpLink and deepLink may be null.
        final KSerializer[] value = new KSerializer[5];
        final LongSerializer longSerializer = LongSerializer.INSTANCE;
        value[0] = longSerializer;
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        value[1] = stringSerializer;
        value[2] = BuiltinSerializersKt.getNullable(longSerializer);
        value[3] = BuiltinSerializersKt.getNullable(stringSerializer);
        value[4] = BuiltinSerializersKt.getNullable(DeepLinkApiDtoSerializer.INSTANCE);
        return value;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final SerialDescriptor descriptor = AppLinkApiDtoSerializer.descriptor;
        final CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        String type = null;
        int mask = 0;
        Long deepLinkId = null;
        long id = 0L;
        String httpLink = null;
        DeepLinkApiDto deepLink = null;
        int reading = 1;
        // Each pass asks the decoder for the next element index. -1 ends the loop, 0–4 decode one
        // field and set its bit, and any other index throws UnknownFieldException. A repeated key
        // overwrites the value and sets the same bit again.
        while (reading != 0) {
            final int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    throw new UnknownFieldException(index);
                                }
                                // The current value is passed as the previous value, as the
                                // library permits for elements seen more than once.
                                deepLink = (DeepLinkApiDto)composite.decodeNullableSerializableElement(descriptor, 4, DeepLinkApiDtoSerializer.INSTANCE, deepLink);
                                mask |= 0x10;
                            }
                            else {
                                httpLink = (String)composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, httpLink);
                                mask |= 0x8;
                            }
                        }
                        else {
                            deepLinkId = (Long)composite.decodeNullableSerializableElement(descriptor, 2, LongSerializer.INSTANCE, deepLinkId);
                            mask |= 0x4;
                        }
                    }
                    else {
                        type = composite.decodeStringElement(descriptor, 1);
                        mask |= 0x2;
                    }
                }
                else {
                    id = composite.decodeLongElement(descriptor, 0);
                    mask |= 0x1;
                }
            }
            else {
                reading = 0;
            }
        }
        // endStructure closes the object before the constructor checks that all five bits were
        // seen.
        composite.endStructure(descriptor);
        return new AppLinkApiDto(mask, id, type, deepLinkId, httpLink, deepLink);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return AppLinkApiDtoSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final AppLinkApiDto appLinkApiDto = (AppLinkApiDto)o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(appLinkApiDto, "value");
        final SerialDescriptor descriptor = AppLinkApiDtoSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Fields are written in index order between beginStructure and endStructure. The three
        // nullable fields are handed to the encoder even when null.
        composite.encodeLongElement(descriptor, 0, appLinkApiDto.id);
        composite.encodeStringElement(descriptor, 1, appLinkApiDto.type);
        composite.encodeNullableSerializableElement(descriptor, 2, LongSerializer.INSTANCE, appLinkApiDto.deepLinkId);
        composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, appLinkApiDto.httpLink);
        composite.encodeNullableSerializableElement(descriptor, 4, DeepLinkApiDtoSerializer.INSTANCE, appLinkApiDto.deepLink);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
