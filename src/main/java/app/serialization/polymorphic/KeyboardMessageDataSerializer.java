/*
 * Converts KeyboardMessageDataApiDto to and from any kotlinx.serialization format as a six-element
 * structure: id, type, title, text, multiple and keyboard, in that index order. The static
 * descriptor fixes the element names and indices. serialize writes each element by index.
 * deserialize loops over whatever indices the decoder reports and records each one in a bit mask,
 * which the DTO's mask constructor checks. Both directions take the keyboard serializer from slot
 * 5 of KeyboardMessageDataApiDto.serializers, so that array and this descriptor must stay aligned.
 */
package app.serialization.polymorphic;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.List;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardMessageDataSerializer implements GeneratedSerializer {
        public static final KeyboardMessageDataSerializer INSTANCE = new KeyboardMessageDataSerializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name given here, not the Java class name, identifies this structure to
            // formats. The 6 is the element count and must match the addElement calls below. Every
            // element is added as not optional, which is why the DTO requires all six mask bits.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.chat.data.dto.message.KeyboardMessageDataApiDto", INSTANCE, 6);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("type", false);
            generatedDescriptor.addElement("title", false);
            generatedDescriptor.addElement("text", false);
            generatedDescriptor.addElement("multiple", false);
            generatedDescriptor.addElement("keyboard", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = KeyboardMessageDataApiDto.serializers;
            KSerializer[] result = new KSerializer[6];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            result[0] = stringSerializer;
            result[1] = stringSerializer;
            result[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            result[3] = BuiltinSerializersKt.getNullable(stringSerializer);
            result[4] = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
            result[5] = serializers[5];
            return result;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            KSerializer[] serializers = KeyboardMessageDataApiDto.serializers;
            compositeDecoder.decodeSequentially();
            int seenFields = 0;
            String id = null;
            String type = null;
            String title = null;
            String text = null;
            Boolean multiple = null;
            List keyboard = null;

            int running = 1;
            // Keeps reading until decodeElementIndex returns -1, which kotlinx.serialization uses
            // to signal the end of the structure. Elements may arrive in any order, so each case
            // sets its own bit instead of relying on position.
            while (running != 0) {
                int index = compositeDecoder.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        running = 0;
                        break;
                    case 0:
                        id = compositeDecoder.decodeStringElement(desc, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        type = compositeDecoder.decodeStringElement(desc, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        // Nullable elements are read with decodeNullableSerializableElement, so an
                        // explicit null is accepted and still sets its bit (4 for title).
                        title = (String) compositeDecoder.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, title);
                        seenFields |= 4;
                        break;
                    case 3:
                        text = (String) compositeDecoder.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, text);
                        seenFields |= 8;
                        break;
                    case 4:
                        multiple = (Boolean) compositeDecoder.decodeNullableSerializableElement(desc, 4, BooleanSerializer.INSTANCE, multiple);
                        seenFields |= 16;
                        break;
                    case 5:
                        // The list is decoded with the serializer from slot 5 of the DTO's array,
                        // the same one serialize uses, and the current value is passed in as the
                        // previous value.
                        keyboard = (List) compositeDecoder.decodeSerializableElement(desc, 5, serializers[5], keyboard);
                        seenFields |= 32;
                        break;
                    default:
                        // An index outside 0 to 5 means the decoder reported an element this
                        // descriptor does not declare, so decoding stops with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(desc);
            // The mask constructor throws unless all six bits are set. For example, input with
            // only id and type yields mask 3, and 3 & 63 is not 63.
            return new KeyboardMessageDataApiDto(seenFields, id, type, title, text, multiple, keyboard);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            KeyboardMessageDataApiDto keys = (KeyboardMessageDataApiDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(keys, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
            // Writes the six elements in descriptor order. Nullable ones go through
            // encodeNullableSerializableElement, so a null title, text or multiple is passed to
            // the format as null.
            compositeEncoder.encodeStringElement(desc, 0, keys.id);
            compositeEncoder.encodeStringElement(desc, 1, keys.type);
            compositeEncoder.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, keys.title);
            compositeEncoder.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, keys.text);
            compositeEncoder.encodeNullableSerializableElement(desc, 4, BooleanSerializer.INSTANCE, keys.multiple);
            compositeEncoder.encodeSerializableElement(desc, 5, KeyboardMessageDataApiDto.serializers[5], keys.keyboard);
            compositeEncoder.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The DTO has no type parameters, so an empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
