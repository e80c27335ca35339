package api.dto;

import kotlinx.serialization.UnknownFieldException;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.s0_2;
import ni.u1_2;

/**
 * Singleton serializer for CityApiDto. Field indices 0-4 follow the order the names are registered
 * in the static block. deserialize, serialize and childSerializers all depend on that order.
 */
public final class CityApiDtoSerializer implements f0_2 {

   public static final CityApiDtoSerializer INSTANCE;
   private static final li.g_2 descriptor;

   @Override
   public ki.b_2[] childSerializers() {
      s0_2 longSerializer = s0_2.a;
      u1_2 stringSerializer = u1_2.a;
      // One entry per field index: id as a long, then four strings.
      return new ki.b_2[]{longSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
   }

   @Override
   public Object deserialize(mi.c_2 decoder) {
      li.g_2 descriptor = CityApiDtoSerializer.descriptor;
      mi.a_2 composite = decoder.d(descriptor);
      composite.x();
      String city = null;
      String cityFull = null;
      String code = null;
      String name = null;
      long id = 0L;
      boolean decoding = true;
      // Bit n is set once field n has been read. All five fields give 0b11111 = 31, which the
      // constructor checks.
      int bitMask = 0;

      label37: {
         while(true) {
            while(true) {
               if (!decoding) {
                  break label37;
               }

               // An index of -1 ends the loop. Any index past 4 aborts decoding instead of being
               // skipped.
               int index = composite.j(descriptor);
               if (index == -1) {
                  decoding = false;
               } else if (index == 0) {
                  id = composite.v(descriptor, 0);
                  bitMask |= 1;
               } else if (index == 1) {
                  city = composite.t(descriptor, 1);
                  bitMask |= 2;
               } else if (index == 2) {
                  cityFull = composite.t(descriptor, 2);
                  bitMask |= 4;
               } else if (index == 3) {
                  code = composite.t(descriptor, 3);
                  bitMask |= 8;
               } else {
                  if (index != 4) {
                     throw new UnknownFieldException(index);
                  }

                  name = composite.t(descriptor, 4);
                  bitMask |= 16;
               }
            }
         }
      }

      // The composite is closed before the DTO is built, so a failing mask check happens only
      // after the input has been consumed.
      composite.b(descriptor);
      return new CityApiDto(bitMask, id, city, cityFull, code, name);
   }

   @Override
   public li.g_2 getDescriptor() {
      return descriptor;
   }

   @Override
   public ki.b_2[] typeParametersSerializers() {
      return g1_2.b;
   }

   @Override
   public void serialize(mi.d_2 encoder, Object o) {
      CityApiDto value = (CityApiDto) o;
      li.g_2 descriptor = CityApiDtoSerializer.descriptor;
      mi.b_2 composite = encoder.d(descriptor);
      composite.q(descriptor, 0, value.id);
      composite.l(1, value.city, descriptor);
      composite.l(2, value.cityFull, descriptor);
      composite.l(3, value.code, descriptor);
      composite.l(4, value.name, descriptor);
      composite.b(descriptor);
   }

   static {
      CityApiDtoSerializer instance = new CityApiDtoSerializer();
      INSTANCE = instance;
      i1_2 serialDescriptor = new i1_2("ru.telvotia.esys.shared.core.data.dto.CityApiDto", instance, 5);
      // Registration order fixes the indices, and "city_full" is the wire name for cityFull.
      // Reordering these breaks the index cases above.
      serialDescriptor.c("id", false);
      serialDescriptor.c("city", false);
      serialDescriptor.c("city_full", false);
      serialDescriptor.c("code", false);
      serialDescriptor.c("name", false);
      descriptor = serialDescriptor;
   }
}
