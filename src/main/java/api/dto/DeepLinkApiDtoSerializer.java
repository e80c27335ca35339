/*
 * Encodes and decodes DeepLinkApiDto for kotlinx.serialization formats through a single shared
 * instance. The static block registers eight required elements, and serialize, deserialize and
 * childSerializers all rely on those indices: 0 is the Long id, 1 to 3 are strings, and 4 to 7 are
 * nullable Longs. Decoding reads elements in any order, records each in a presence mask and leaves
 * the completeness check to the DTO constructor.
 */
package api.dto;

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

public final class DeepLinkApiDtoSerializer implements GeneratedSerializer {

   public static final DeepLinkApiDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      LongSerializer longSerializer = LongSerializer.INSTANCE;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Elements 4 to 7 are wrapped as nullable so a format can read or write null for them. The
      // plain Long and String serializers at 0 to 3 are not wrapped.
      return new KSerializer[]{longSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(longSerializer)};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = DeepLinkApiDtoSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      composite.decodeSequentially();
      String link = null;
      Long createdAt = null;
      String title = null;
      Long createdBy = null;
      String description = null;
      Long updatedAt = null;
      Long updatedBy = null;
      long id = 0L;
      boolean decoding = true;
      // Each decoded element ORs in its bit, 1 shifted left by its index; the constructor expects
      // all eight bits, 255.
      int bitMask = 0;

      // The outer label lets the -1 case leave the switch and loop back to the decoding check.
      // That check then closes the structure and returns.
      label38:
      while(true) {
         while(true) {
            if (!decoding) {
               composite.endStructure(descriptor);
               return new DeepLinkApiDto(bitMask, id, link, title, description, createdAt, updatedAt, createdBy, updatedBy);
            }

            // The order of indices in the input does not matter, and a key seen twice keeps its
            // last value.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
               case -1:
                  decoding = false;
                  continue label38;
               case 0:
                  id = composite.decodeLongElement(descriptor, 0);
                  bitMask |= 1;
                  break;
               case 1:
                  link = composite.decodeStringElement(descriptor, 1);
                  bitMask |= 2;
                  break;
               case 2:
                  title = composite.decodeStringElement(descriptor, 2);
                  bitMask |= 4;
                  break;
               case 3:
                  description = composite.decodeStringElement(descriptor, 3);
                  bitMask |= 8;
                  break;
               case 4:
                  // The field's current value is passed in as the previous value. A decoded null
                  // still sets bit 16, so an explicit null counts as present.
                  createdAt = (Long)composite.decodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, createdAt);
                  bitMask |= 16;
                  break;
               case 5:
                  updatedAt = (Long)composite.decodeNullableSerializableElement(descriptor, 5, LongSerializer.INSTANCE, updatedAt);
                  bitMask |= 32;
                  break;
               case 6:
                  createdBy = (Long)composite.decodeNullableSerializableElement(descriptor, 6, LongSerializer.INSTANCE, createdBy);
                  bitMask |= 64;
                  break;
               case 7:
                  updatedBy = (Long)composite.decodeNullableSerializableElement(descriptor, 7, LongSerializer.INSTANCE, updatedBy);
                  bitMask |= 128;
                  break;
               default:
                  // Indices outside 0 to 7 abort with UnknownFieldException before any object is
                  // built.
                  throw new UnknownFieldException(index);
            }
         }
      }
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public void serialize(Encoder encoder, Object o) {
      DeepLinkApiDto value = (DeepLinkApiDto) o;
      SerialDescriptor descriptor = DeepLinkApiDtoSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      composite.encodeLongElement(descriptor, 0, value.id);
      composite.encodeStringElement(descriptor, 1, value.link);
      composite.encodeStringElement(descriptor, 2, value.title);
      composite.encodeStringElement(descriptor, 3, value.description);
      // The nullable elements go through encodeNullableSerializableElement so that a null field
      // can be written.
      LongSerializer longSerializer = LongSerializer.INSTANCE;
      composite.encodeNullableSerializableElement(descriptor, 4, longSerializer, value.createdAt);
      composite.encodeNullableSerializableElement(descriptor, 5, longSerializer, value.updatedAt);
      composite.encodeNullableSerializableElement(descriptor, 6, longSerializer, value.createdBy);
      composite.encodeNullableSerializableElement(descriptor, 7, longSerializer, value.updatedBy);
      composite.endStructure(descriptor);
   }

   static {
      // The instance exists before the descriptor because the descriptor is created with it as
      // owner.
      DeepLinkApiDtoSerializer instance = new DeepLinkApiDtoSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.data.dto.DeepLinkApiDto", instance, 8);
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("link", false);
      serialDescriptor.addElement("title", false);
      serialDescriptor.addElement("description", false);
      // The snake-case names here are the wire keys. Their index order must stay aligned with
      // serialize, deserialize and childSerializers.
      serialDescriptor.addElement("created_at", false);
      serialDescriptor.addElement("updated_at", false);
      serialDescriptor.addElement("created_by", false);
      serialDescriptor.addElement("updated_by", false);
      descriptor = serialDescriptor;
   }
}
