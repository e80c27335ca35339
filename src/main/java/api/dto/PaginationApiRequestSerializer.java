package api.dto;

import kotlinx.serialization.UnknownFieldException;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.m0_2;

/**
 * Singleton serializer. per_page is index 0 and page_number is index 1, in the order registered in
 * the static block.
 */
public final class PaginationApiRequestSerializer implements f0_2 {

   public static final PaginationApiRequestSerializer INSTANCE;
   private static final li.g_2 descriptor;

   @Override
   public ki.b_2[] childSerializers() {
      m0_2 intSerializer = m0_2.a;
      return new ki.b_2[]{intSerializer, intSerializer};
   }

   @Override
   public Object deserialize(mi.c_2 decoder) {
      li.g_2 descriptor = PaginationApiRequestSerializer.descriptor;
      mi.a_2 composite = decoder.d(descriptor);
      composite.x();
      int perPage = 0;
      boolean decoding = true;
      int bitMask = 0;
      // Both ints start at 0, but that default never reaches a DTO. The constructor rejects any
      // mask that lacks both bits (3).
      int pageNumber = 0;

      label36: {
         while(true) {
            while(true) {
               if (!decoding) {
                  break label36;
               }

               int index = composite.j(descriptor);
               if (index == -1) {
                  decoding = false;
               } else if (index == 0) {
                  // A repeated key overwrites the earlier value, and the bit simply stays set.
                  perPage = composite.r(descriptor, 0);
                  bitMask |= 1;
               } else {
                  if (index != 1) {
                     throw new UnknownFieldException(index);
                  }

                  pageNumber = composite.r(descriptor, 1);
                  bitMask |= 2;
               }
            }
         }
      }

      composite.b(descriptor);
      return new PaginationApiRequest(bitMask, perPage, pageNumber);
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
      PaginationApiRequest value = (PaginationApiRequest) o;
      li.g_2 descriptor = PaginationApiRequestSerializer.descriptor;
      mi.b_2 composite = encoder.d(descriptor);
      // Fields are written in index order, per_page before page_number, matching the descriptor.
      composite.r(0, value.perPage, descriptor);
      composite.r(1, value.pageNumber, descriptor);
      composite.b(descriptor);
   }

   static {
      PaginationApiRequestSerializer instance = new PaginationApiRequestSerializer();
      INSTANCE = instance;
      // The element count of 2 must match the two names registered below.
      i1_2 serialDescriptor = new i1_2("ru.telvotia.esys.shared.core.data.dto.PaginationApiRequest", instance, 2);
      serialDescriptor.c("per_page", false);
      serialDescriptor.c("page_number", false);
      descriptor = serialDescriptor;
   }
}
