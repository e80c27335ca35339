package api.dto;

import hf.i0_2;
import kotlinx.serialization.UnknownFieldException;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.s0_2;
import ni.u1_2;

/**
 * Singleton serializer for DeepLinkApiDto with eight fields. Indices 0-7 follow the registration
 * order in the static block.
 */
public final class DeepLinkApiDtoSerializer implements f0_2 {

   public static final DeepLinkApiDtoSerializer INSTANCE;
   private static final li.g_2 descriptor;

   @Override
   public ki.b_2[] childSerializers() {
      s0_2 longSerializer = s0_2.a;
      u1_2 stringSerializer = u1_2.a;
      // Indices 0-3 use the plain long and string serializers. Indices 4-7 wrap the long
      // serializer and match the Long-typed fields.
      return new ki.b_2[]{longSerializer, stringSerializer, stringSerializer, stringSerializer, i0_2.r0(longSerializer), i0_2.r0(longSerializer), i0_2.r0(longSerializer), i0_2.r0(longSerializer)};
   }

   @Override
   public Object deserialize(mi.c_2 decoder) {
      li.g_2 descriptor = DeepLinkApiDtoSerializer.descriptor;
      mi.a_2 composite = decoder.d(descriptor);
      composite.x();
      String link = null;
      Long createdAt = null;
      String title = null;
      Long createdBy = null;
      String description = null;
      Long updatedAt = null;
      Long updatedBy = null;
      long id = 0L;
      boolean decoding = true;
      // Bit n marks field n as read, and all eight give 255. Example: a payload without updated_by
      // ends at 127, which the constructor rejects.
      int bitMask = 0;

      label38:
      while(true) {
         while(true) {
            if (!decoding) {
               // The composite is closed before construction, so the mask check runs only after
               // the input was fully read.
               composite.b(descriptor);
               return new DeepLinkApiDto(bitMask, id, link, title, description, createdAt, updatedAt, createdBy, updatedBy);
            }

            int index = composite.j(descriptor);
            switch (index) {
               case -1:
                  decoding = false;
                  continue label38;
               case 0:
                  id = composite.v(descriptor, 0);
                  bitMask |= 1;
                  break;
               case 1:
                  link = composite.t(descriptor, 1);
                  bitMask |= 2;
                  break;
               case 2:
                  title = composite.t(descriptor, 2);
                  bitMask |= 4;
                  break;
               case 3:
                  description = composite.t(descriptor, 3);
                  bitMask |= 8;
                  break;
               case 4:
                  // The bit is set whenever the key appears, even if the value decodes to null. A
                  // present-but-null key therefore still passes the 255 check.
                  createdAt = (Long)composite.F(descriptor, 4, s0_2.a, createdAt);
                  bitMask |= 16;
                  break;
               case 5:
                  updatedAt = (Long)composite.F(descriptor, 5, s0_2.a, updatedAt);
                  bitMask |= 32;
                  break;
               case 6:
                  createdBy = (Long)composite.F(descriptor, 6, s0_2.a, createdBy);
                  bitMask |= 64;
                  break;
               case 7:
                  updatedBy = (Long)composite.F(descriptor, 7, s0_2.a, updatedBy);
                  bitMask |= 128;
                  break;
               default:
                  // Unknown indices abort decoding rather than being ignored.
                  throw new UnknownFieldException(index);
            }
         }
      }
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
      DeepLinkApiDto value = (DeepLinkApiDto) o;
      li.g_2 descriptor = DeepLinkApiDtoSerializer.descriptor;
      mi.b_2 composite = encoder.d(descriptor);
      composite.q(descriptor, 0, value.id);
      composite.l(1, value.link, descriptor);
      composite.l(2, value.title, descriptor);
      composite.l(3, value.description, descriptor);
      s0_2 longSerializer = s0_2.a;
      composite.o(descriptor, 4, longSerializer, value.createdAt);
      composite.o(descriptor, 5, longSerializer, value.updatedAt);
      composite.o(descriptor, 6, longSerializer, value.createdBy);
      composite.o(descriptor, 7, longSerializer, value.updatedBy);
      composite.b(descriptor);
   }

   static {
      DeepLinkApiDtoSerializer instance = new DeepLinkApiDtoSerializer();
      INSTANCE = instance;
      // The element count of 8 must match the eight names registered below and the indices handled
      // in deserialize.
      i1_2 serialDescriptor = new i1_2("ru.telvotia.esys.shared.core.data.dto.DeepLinkApiDto", instance, 8);
      serialDescriptor.c("id", false);
      serialDescriptor.c("link", false);
      serialDescriptor.c("title", false);
      serialDescriptor.c("description", false);
      // Snake_case keys map to the camelCase fields, from createdAt at index 4 through updatedBy
      // at index 7.
      serialDescriptor.c("created_at", false);
      serialDescriptor.c("updated_at", false);
      serialDescriptor.c("created_by", false);
      serialDescriptor.c("updated_by", false);
      descriptor = serialDescriptor;
   }
}
