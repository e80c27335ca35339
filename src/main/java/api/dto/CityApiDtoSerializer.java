/*
 * Converts CityApiDto to and from any kotlinx.serialization format through one shared instance. A
 * static block builds the descriptor naming five required elements, and every other method works
 * against its indices. serialize writes the elements by index. deserialize reads them back in
 * whatever order the decoder reports and hands a presence mask to the CityApiDto constructor.
 * childSerializers lists one serializer per element in the same index order.
 */
package api.dto;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class CityApiDtoSerializer implements GeneratedSerializer {

   public static final CityApiDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      LongSerializer longSerializer = LongSerializer.INSTANCE;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // The order must match the descriptor indices: id is a Long at 0, and the four strings
      // follow at 1 to 4.
      return new KSerializer[]{longSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = CityApiDtoSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      composite.decodeSequentially();
      String city = null;
      String cityFull = null;
      String code = null;
      String name = null;
      long id = 0L;
      boolean decoding = true;
      // Collects one bit per element seen; the DTO constructor rejects anything short of 31.
      int bitMask = 0;

      label37: {
         while(true) {
            while(true) {
               if (!decoding) {
                  break label37;
               }

               // Elements may arrive in any order, and -1 means the structure has no more
               // elements. A repeated key overwrites the earlier value and leaves its bit set.
               int index = composite.decodeElementIndex(descriptor);
               if (index == -1) {
                  decoding = false;
               } else if (index == 0) {
                  id = composite.decodeLongElement(descriptor, 0);
                  bitMask |= 1;
               } else if (index == 1) {
                  city = composite.decodeStringElement(descriptor, 1);
                  bitMask |= 2;
               } else if (index == 2) {
                  cityFull = composite.decodeStringElement(descriptor, 2);
                  bitMask |= 4;
               } else if (index == 3) {
                  code = composite.decodeStringElement(descriptor, 3);
                  bitMask |= 8;
               } else {
                  // Any index past 4 is not part of this descriptor and aborts decoding.
                  if (index != 4) {
                     throw new UnknownFieldException(index);
                  }

                  name = composite.decodeStringElement(descriptor, 4);
                  bitMask |= 16;
               }
            }
         }
      }

      // The structure is closed before the object is built, so a missing field is reported only
      // after the whole input was read.
      composite.endStructure(descriptor);
      return new CityApiDto(bitMask, id, city, cityFull, code, name);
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
      CityApiDto value = (CityApiDto) o;
      SerialDescriptor descriptor = CityApiDtoSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // Elements are written in index order 0 to 4, matching the names registered in the static
      // block.
      composite.encodeLongElement(descriptor, 0, value.id);
      composite.encodeStringElement(descriptor, 1, value.city);
      composite.encodeStringElement(descriptor, 2, value.cityFull);
      composite.encodeStringElement(descriptor, 3, value.code);
      composite.encodeStringElement(descriptor, 4, value.name);
      composite.endStructure(descriptor);
   }

   static {
      // INSTANCE is assigned before the descriptor is built because the descriptor takes the
      // serializer as its owner.
      CityApiDtoSerializer instance = new CityApiDtoSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.data.dto.CityApiDto", instance, 5);
      // The false flag marks each element as not optional. The wire key city_full maps to the
      // cityFull field at index 2.
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("city", false);
      serialDescriptor.addElement("city_full", false);
      serialDescriptor.addElement("code", false);
      serialDescriptor.addElement("name", false);
      descriptor = serialDescriptor;
   }
}
