package api.dto;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import ni.f0_2;
import ni.i1_2;
import ni.m0_2;

/**
 * Generic serializer: each element serializer gets its own instance, so the descriptor is built
 * per instance rather than shared.
 */
public final class PaginationApiResponseSerializer implements f0_2 {

   private final li.g_2 descriptor;
   public final ki.b_2 elementSerializer;


   public PaginationApiResponseSerializer(ki.b_2 typeSerial0) {
      // These names and the count must stay identical to PaginationApiResponse.descriptor, which
      // lists the same four keys separately.
      i1_2 serialDescriptor = new i1_2("ru.telvotia.esys.shared.core.data.dto.PaginationApiResponse", this, 4);
      serialDescriptor.c("count", false);
      serialDescriptor.c("per_page", false);
      serialDescriptor.c("pages", false);
      serialDescriptor.c("data", false);
      this.descriptor = serialDescriptor;
      this.elementSerializer = typeSerial0;
   }

   @Override
   public ki.b_2[] childSerializers() {
      m0_2 intSerializer = m0_2.a;
      // Only index 3 depends on elementSerializer; the three int fields share one serializer.
      return new ki.b_2[]{intSerializer, intSerializer, intSerializer, new ni.d_2(this.elementSerializer, 0)};
   }

   @Override
   public Object deserialize(mi.c_2 decoder) {
      li.g_2 descriptor = this.descriptor;
      mi.a_2 composite = decoder.d(descriptor);
      composite.x();
      boolean decoding = true;
      int bitMask = 0;
      int count = 0;
      int perPage = 0;
      int pages = 0;
      List data = null;

      label45: {
         while(true) {
            while(true) {
               if (!decoding) {
                  break label45;
               }

               int index = composite.j(descriptor);
               if (index == -1) {
                  decoding = false;
               } else if (index == 0) {
                  count = composite.r(descriptor, 0);
                  bitMask |= 1;
               } else if (index == 1) {
                  perPage = composite.r(descriptor, 1);
                  bitMask |= 2;
               } else if (index == 2) {
                  pages = composite.r(descriptor, 2);
                  bitMask |= 4;
               } else {
                  if (index != 3) {
                     throw new UnknownFieldException(index);
                  }

                  // The decoded value is only cast to List, so its elements are whatever
                  // elementSerializer produced.
                  data = (List)composite.k(descriptor, 3, new ni.d_2(this.elementSerializer, 0), data);
                  bitMask |= 8;
               }
            }
         }
      }

      composite.b(descriptor);
      // The element type is not tracked here. The result is a PaginationApiResponse<Object>.
      return new PaginationApiResponse<Object>(bitMask, count, perPage, pages, data);
   }

   @Override
   public li.g_2 getDescriptor() {
      return this.descriptor;
   }

   @Override
   public ki.b_2[] typeParametersSerializers() {
      // Unlike the other serializers, this one reports its element serializer as the single type
      // parameter.
      return new ki.b_2[]{this.elementSerializer};
   }

   @Override
   public void serialize(mi.d_2 encoder, Object o) {
      PaginationApiResponse value = (PaginationApiResponse) o;
      li.g_2 serialDescriptor = this.descriptor;
      mi.b_2 composite = encoder.d(serialDescriptor);
      composite.r(0, value.count, serialDescriptor);
      composite.r(1, value.perPage, serialDescriptor);
      composite.r(2, value.pages, serialDescriptor);
      composite.k(serialDescriptor, 3, new ni.d_2(this.elementSerializer, 0), value.data);
      composite.b(serialDescriptor);
   }
}
