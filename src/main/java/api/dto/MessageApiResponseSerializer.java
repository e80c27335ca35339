package api.dto;

import kotlinx.serialization.UnknownFieldException;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.u1_2;

/**
 * Singleton serializer for a response whose only field, message, sits at index 0.
 */
public final class MessageApiResponseSerializer implements f0_2 {

   public static final MessageApiResponseSerializer INSTANCE;
   private static final li.g_2 descriptor;

   @Override
   public ki.b_2[] childSerializers() {
      return new ki.b_2[]{u1_2.a};
   }

   @Override
   public Object deserialize(mi.c_2 decoder) {
      li.g_2 descriptor = MessageApiResponseSerializer.descriptor;
      mi.a_2 composite = decoder.d(descriptor);
      composite.x();
      String message = null;
      boolean decoding = true;
      // Only bit 0 is used. The constructor requires bitMask & 1 == 1.
      int bitMask = 0;

      label33: {
         while(true) {
            while(true) {
               if (!decoding) {
                  break label33;
               }

               int index = composite.j(descriptor);
               if (index == -1) {
                  decoding = false;
               } else {
                  // Any index other than 0 aborts with UnknownFieldException.
                  if (index != 0) {
                     throw new UnknownFieldException(index);
                  }

                  message = composite.t(descriptor, 0);
                  bitMask |= 1;
               }
            }
         }
      }

      // An empty object arrives here with bitMask 0, which the constructor rejects.
      composite.b(descriptor);
      return new MessageApiResponse(bitMask, message);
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
      MessageApiResponse value = (MessageApiResponse) o;
      li.g_2 descriptor = MessageApiResponseSerializer.descriptor;
      mi.b_2 composite = encoder.d(descriptor);
      composite.l(0, value.message, descriptor);
      composite.b(descriptor);
   }

   static {
      MessageApiResponseSerializer instance = new MessageApiResponseSerializer();
      INSTANCE = instance;
      // The element count of 1 must match the single name registered below.
      i1_2 serialDescriptor = new i1_2("ru.telvotia.esys.shared.core.data.dto.MessageApiResponse", instance, 1);
      serialDescriptor.c("message", false);
      descriptor = serialDescriptor;
   }
}
