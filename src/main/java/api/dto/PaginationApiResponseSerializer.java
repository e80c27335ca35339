/*
 * Serializes and deserializes PaginationApiResponse for a given element type. Unlike the singleton
 * serializers, each instance owns its own descriptor and the element serializer passed in. The
 * items list is handled by wrapping that element serializer in an ArrayListSerializer on each use.
 * deserialize gathers three ints and the list in any order, marks each in a presence mask and
 * hands them to the DTO constructor, which throws on any gap.
 */
package api.dto;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class PaginationApiResponseSerializer implements GeneratedSerializer {

   private final SerialDescriptor descriptor;
   public final KSerializer elementSerializer;


   /**
    * The descriptor is created with this serializer as owner. It uses the same four names as the
    * DTO's static descriptor, in the same index order.
    */
   public PaginationApiResponseSerializer(KSerializer typeSerial0) {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.data.dto.PaginationApiResponse", this, 4);
      serialDescriptor.addElement("count", false);
      serialDescriptor.addElement("per_page", false);
      serialDescriptor.addElement("pages", false);
      serialDescriptor.addElement("data", false);
      this.descriptor = serialDescriptor;
      this.elementSerializer = typeSerial0;
   }

   @Override
   public KSerializer[] childSerializers() {
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      // Element 3 is a list of T, so its child serializer is built from the element serializer
      // each time this method is called.
      return new KSerializer[]{intSerializer, intSerializer, intSerializer, new ArrayListSerializer(this.elementSerializer)};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      composite.decodeSequentially();
      boolean decoding = true;
      int bitMask = 0;
      int count = 0;
      int perPage = 0;
      int pages = 0;
      // Stays null if the data key is missing; the constructor then throws because bit 8 is unset.
      List data = null;

      label45: {
         while(true) {
            while(true) {
               if (!decoding) {
                  break label45;
               }

               int index = composite.decodeElementIndex(descriptor);
               if (index == -1) {
                  decoding = false;
               } else if (index == 0) {
                  count = composite.decodeIntElement(descriptor, 0);
                  bitMask |= 1;
               } else if (index == 1) {
                  perPage = composite.decodeIntElement(descriptor, 1);
                  bitMask |= 2;
               } else if (index == 2) {
                  pages = composite.decodeIntElement(descriptor, 2);
                  bitMask |= 4;
               } else {
                  if (index != 3) {
                     throw new UnknownFieldException(index);
                  }

                  // The list read so far, or null, is passed as the previous value to a list
                  // serializer wrapping the element serializer.
                  data = (List)composite.decodeSerializableElement(descriptor, 3, new ArrayListSerializer(this.elementSerializer), data);
                  bitMask |= 8;
               }
            }
         }
      }

      composite.endStructure(descriptor);
      // The items are whatever elementSerializer produced. The type argument is Object here and is
      // not checked.
      return new PaginationApiResponse<Object>(bitMask, count, perPage, pages, data);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return this.descriptor;
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      // Exposes the element serializer as the single type-argument serializer.
      return new KSerializer[]{this.elementSerializer};
   }

   @Override
   public void serialize(Encoder encoder, Object o) {
      PaginationApiResponse value = (PaginationApiResponse) o;
      SerialDescriptor serialDescriptor = this.descriptor;
      CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
      composite.encodeIntElement(serialDescriptor, 0, value.count);
      composite.encodeIntElement(serialDescriptor, 1, value.perPage);
      composite.encodeIntElement(serialDescriptor, 2, value.pages);
      // The list is written with a fresh ArrayListSerializer around the same element serializer
      // that is used for reading.
      composite.encodeSerializableElement(serialDescriptor, 3, new ArrayListSerializer(this.elementSerializer), value.data);
      composite.endStructure(serialDescriptor);
   }
}
