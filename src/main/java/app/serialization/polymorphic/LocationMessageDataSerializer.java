/*
 * Converts LocationMessageDataApiDto to and from any kotlinx.serialization format as a
 * four-element structure: id, type, longitude and latitude. The static descriptor fixes the
 * element names and indices. serialize writes the elements in that order. deserialize accepts them
 * in any order reported by the decoder and tracks each in a bit mask, and the DTO's mask
 * constructor rejects the result unless all four were seen. No field is nullable, so every element
 * is read and written with the plain string or double calls.
 */
package app.serialization.polymorphic;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

public final class LocationMessageDataSerializer implements GeneratedSerializer {
        public static final LocationMessageDataSerializer INSTANCE = new LocationMessageDataSerializer();
        private static final SerialDescriptor descriptor;

        static {
            // Declares four required elements. The position of each addElement call is the index
            // that serialize, deserialize and childSerializers use for that field.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.chat.data.dto.message.LocationMessageDataApiDto", INSTANCE, 4);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("type", false);
            generatedDescriptor.addElement("longitude", false);
            generatedDescriptor.addElement("latitude", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // The order matches the descriptor, two strings and then two doubles. None is wrapped
            // as nullable, so the format must supply a real value for each.
            KSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, doubleSerializer, doubleSerializer};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            compositeDecoder.decodeSequentially();
            int seenFields = 0;
            String id = null;
            String type = null;
            // The doubles start at 0.0 only as placeholders; a missing coordinate is caught by the
            // mask check, not by this default.
            double longitude = 0.0;
            double latitude = 0.0;
            int running = 1;
            // Keeps reading until decodeElementIndex returns -1, which marks the end of the
            // structure; each recognised index sets its own bit.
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
                        longitude = compositeDecoder.decodeDoubleElement(desc, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        latitude = compositeDecoder.decodeDoubleElement(desc, 3);
                        seenFields |= 8;
                        break;
                    default:
                        // Any index other than 0 to 3 is not declared by the descriptor and stops
                        // decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(desc);
            // For example, decoding only id, type and longitude leaves mask 7, which the
            // constructor rejects because 7 & 15 is not 15.
            return new LocationMessageDataApiDto(seenFields, id, type, longitude, latitude);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            LocationMessageDataApiDto keys = (LocationMessageDataApiDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(keys, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
            // Both strings are written first, then longitude at index 2 and latitude at index 3,
            // matching the descriptor order.
            compositeEncoder.encodeStringElement(desc, 0, keys.id);
            compositeEncoder.encodeStringElement(desc, 1, keys.type);
            compositeEncoder.encodeDoubleElement(desc, 2, keys.longitude);
            compositeEncoder.encodeDoubleElement(desc, 3, keys.latitude);
            compositeEncoder.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
