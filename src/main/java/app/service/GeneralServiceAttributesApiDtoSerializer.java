/*
 * Reads and writes GeneralServiceAttributesApiDto under the serial name general, with four
 * elements: service_type, banner, cover and text. deserialize loops over the element indexes from
 * the decoder, decodes each into a local and sets one bit per element. The mask goes to the DTO
 * constructor, which demands the first three elements and nulls text when it is absent. serialize
 * always writes the first three elements. It writes text only when the format asks for defaults or
 * text is non-null, so an omitted text decodes back to null.
 */
package app.service;

import kotlinx.serialization.UnknownFieldException;

import app.attachment2.AttachmentApiDto;
import app.attachment2.AttachmentApiDtoSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralServiceAttributesApiDtoSerializer implements GeneratedSerializer {

    public static final GeneralServiceAttributesApiDtoSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        GeneralServiceAttributesApiDtoSerializer instance =
                new GeneralServiceAttributesApiDtoSerializer();
        INSTANCE = instance;
        // Four elements, indexed 0 to 3 in the order they are added; these indexes are hard-coded
        // in deserialize and serialize.
        PluginGeneratedSerialDescriptor generalServiceAttributesApiDtoSerializer =
                new PluginGeneratedSerialDescriptor("general", instance, 4);
        generalServiceAttributesApiDtoSerializer.addElement("service_type", false);
        generalServiceAttributesApiDtoSerializer.addElement("banner", false);
        generalServiceAttributesApiDtoSerializer.addElement("cover", false);
        // true marks text as optional, the only element the input may omit.
        generalServiceAttributesApiDtoSerializer.addElement("text", true);
        descriptor = generalServiceAttributesApiDtoSerializer;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // banner, cover and text are wrapped as nullable, so an explicit null in the input is
        // accepted for them.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(AttachmentApiDtoSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(AttachmentApiDtoSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE)
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.decodeSequentially();
        String serviceType = null;
        AttachmentApiDto banner = null;
        AttachmentApiDto cover = null;
        JsonElement text = null;
        boolean decoding = true;
        // Bitmask of the elements seen: 1 for service_type, 2 for banner, 4 for cover and 8 for
        // text.
        int seen = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    serviceType = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    // A null banner still sets bit 2, so an explicit null counts as present for
                    // the required check; cover works the same way.
                    banner = (AttachmentApiDto) beginStructure.decodeNullableSerializableElement(
                            serialDescriptor, 1,
                            AttachmentApiDtoSerializer.INSTANCE,
                            banner);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    cover =
                            (AttachmentApiDto) beginStructure.decodeNullableSerializableElement(serialDescriptor,
                                    2,
                                    AttachmentApiDtoSerializer.INSTANCE,
                                    cover);
                    seen |= 4;
                } else if (decodeElementIndex == 3) {
                    // text is decoded as a raw JsonElement, so any JSON value is kept without
                    // interpretation.
                    text =
                            (JsonElement)
                                    beginStructure.decodeNullableSerializableElement(serialDescriptor,
                                            3,
                                            JsonElementSerializer.INSTANCE,
                                            text);
                    seen |= 8;
                } else {
                    // An index outside 0 to 3 aborts decoding.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            } else {
                decoding = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The constructor, not this loop, rejects input that lacks service_type, banner or cover.
        return new GeneralServiceAttributesApiDto(seen, serviceType, banner, cover,
                text);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        GeneralServiceAttributesApiDto generalServiceAttributesApiDto = (GeneralServiceAttributesApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(generalServiceAttributesApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0,
                generalServiceAttributesApiDto.serviceType);
        // banner and cover are written even when null, because decoding requires both elements to
        // be present.
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 1,
                AttachmentApiDtoSerializer.INSTANCE,
                generalServiceAttributesApiDto.banner);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 2,
                AttachmentApiDtoSerializer.INSTANCE,
                generalServiceAttributesApiDto.cover);
        // When text is null and the format does not encode defaults, the element is left out.
        // Decoding then leaves bit 8 clear and the constructor restores null, so the value
        // round-trips.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) ||
                generalServiceAttributesApiDto.text != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 3,
                    JsonElementSerializer.INSTANCE, generalServiceAttributesApiDto.text);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
