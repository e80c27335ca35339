/*
 * Maps PaginationApiRequest to and from kotlinx.serialization formats through one shared instance.
 * The static descriptor registers two required int elements, per_page at 0 and page_number at 1.
 * serialize writes them in that order. deserialize accepts them in any order, collects a presence
 * mask and builds the request through its checking constructor.
 */
package api.dto;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class PaginationApiRequestSerializer implements GeneratedSerializer {

   public static final PaginationApiRequestSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      // The same serializer is used for both elements, listed in descriptor index order.
      return new KSerializer[]{intSerializer, intSerializer};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = PaginationApiRequestSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      composite.decodeSequentially();
      // The locals start at 0 but are only meaningful once their bit is set; the constructor
      // rejects a mask below 3.
      int perPage = 0;
      boolean decoding = true;
      int bitMask = 0;
      int pageNumber = 0;

      label36: {
         while(true) {
            while(true) {
               if (!decoding) {
                  break label36;
               }

               // A repeated key overwrites the earlier value, and -1 ends the element stream.
               int index = composite.decodeElementIndex(descriptor);
               if (index == -1) {
                  decoding = false;
               } else if (index == 0) {
                  perPage = composite.decodeIntElement(descriptor, 0);
                  bitMask |= 1;
               } else {
                  if (index != 1) {
                     // Only indices 0 and 1 exist; anything else throws UnknownFieldException.
                     throw new UnknownFieldException(index);
                  }

                  pageNumber = composite.decodeIntElement(descriptor, 1);
                  bitMask |= 2;
               }
            }
         }
      }

      // The structure is closed before constructing, so a missing-field error comes after it has
      // been fully consumed.
      composite.endStructure(descriptor);
      return new PaginationApiRequest(bitMask, perPage, pageNumber);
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
      PaginationApiRequest value = (PaginationApiRequest) o;
      SerialDescriptor descriptor = PaginationApiRequestSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // perPage is written first and pageNumber second, matching the element indices.
      composite.encodeIntElement(descriptor, 0, value.perPage);
      composite.encodeIntElement(descriptor, 1, value.pageNumber);
      composite.endStructure(descriptor);
   }

   static {
      PaginationApiRequestSerializer instance = new PaginationApiRequestSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.data.dto.PaginationApiRequest", instance, 2);
      // These are the snake-case wire names. Neither is optional, so both keys must appear on
      // input.
      serialDescriptor.addElement("per_page", false);
      serialDescriptor.addElement("page_number", false);
      descriptor = serialDescriptor;
   }
}
