/*
 * Maps ZaltarexChannelApiDto to and from a three-element structure. Index 0 is a plain string id;
 * name and image at indices 1 and 2 go through a nullable string serializer. The static
 * descriptor, childSerializers, serialize and deserialize all keep that index order. Decoding
 * accepts elements in any order and sets one mask bit per element read. The required-key check is
 * left to the DTO's constructor.
 */
package zaltarex.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ZaltarexChannelApiDtoSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * This is assigned before the static block runs, so the descriptor receives a non-null
     * instance.
     */
    public static final ZaltarexChannelApiDtoSerializer instance = new ZaltarexChannelApiDtoSerializer();

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 0 is non-null, while indices 1 and 2 are wrapped with getNullable; this matches
        // what serialize and deserialize do at each index.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.service.attributes.zaltarex.ZaltarexChannelApiDto", instance, 3);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        // name and image are required keys, even though their values may be null.
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("image", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ZaltarexChannelApiDto zaltarexChannelApiDto = (ZaltarexChannelApiDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(zaltarexChannelApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // writes the string element at index 0
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, zaltarexChannelApiDto.id);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // A null name or image goes through the nullable path, so serialize accepts null for both.
        compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, zaltarexChannelApiDto.name);
        compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, zaltarexChannelApiDto.image);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // The result is discarded, so reading always goes through the index loop below.
        compositeDecoderBeginStructure.decodeSequentially();
        // null here means "not yet read"; the mask records whether each element arrived.
        String id = null;
        boolean decoding = true;
        int seen = 0;
        String name = null;
        String image = null;
        while (decoding) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                id = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                // A decoded null still sets bit 1, so an explicit null counts as present. The
                // current name is passed as the previous value.
                name = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, name);
                seen |= 2;
            } else {
                if (index != 2) {
                    // Any index above 2 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                image = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, image);
                seen |= 4;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Example: if id and name are read and image is absent, seen = 3; 3 & 7 is not 7, so the
        // constructor throws.
        return new ZaltarexChannelApiDto(seen, id, name, image);
    }
}
