package payment.api;

import kotlinx.serialization.UnknownFieldException;

import serializer.EncoderSerializer;
import serializer.generated.AnimationSpecHolder;
import serializer.generated.ColorSpecHolder;
import serializer.generated.FlowUtils;
import serializer.generated.TransitionSpecs;

public final class SbpPaymentStatusApiResponseSerializer implements FlowUtils {
   public static final SbpPaymentStatusApiResponseSerializer INSTANCE = new SbpPaymentStatusApiResponseSerializer();
   private static final li.g_2 descriptor;

   public final EncoderSerializer[] childSerializers() {
      // The single child serializer is for the string status at index 0.
      return new EncoderSerializer[]{AnimationSpecHolder.STRING_SERIALIZER};
   }

   public final Object deserialize(mi.c_2 decoder) {
      td.a_2.p(decoder, "decoder");
      li.g_2 serialdescriptor = descriptor;
      mi.a_2 compositeDecoder = decoder.d(serialdescriptor);
      compositeDecoder.x();
      boolean reading = true;
      String status = null;
      // bit mask of the fields read so far
      int seen = 0;

      while (reading) {
         // The only valid index is 0. The value -1 signals that no fields remain.
         int index = compositeDecoder.j(serialdescriptor);
         if (index != -1) {
            if (index != 0) {
               // Any other index fails decoding; unknown fields are not skipped.
               throw new UnknownFieldException(index);
            }

            status = compositeDecoder.t(serialdescriptor, 0);
            // Bit 1 marks status as read, and the constructor requires it.
            seen |= 1;
         } else {
            reading = false;
         }
      }

      // The structure is closed before the object is built. The constructor then rejects a missing
      // status.
      compositeDecoder.b(serialdescriptor);
      return new SbpPaymentStatusApiResponse(seen, status);
   }

   public final li.g_2 getDescriptor() {
      return descriptor;
   }

   public final void serialize(mi.d_2 encoder, Object obj) {
      SbpPaymentStatusApiResponse self = (SbpPaymentStatusApiResponse)obj;
      td.a_2.p(encoder, "encoder");
      td.a_2.p(self, "value");
      li.g_2 serialdescriptor = descriptor;
      mi.b_2 compositeEncoder = encoder.d(serialdescriptor);
      compositeEncoder.l(0, self.status, serialdescriptor);
      compositeEncoder.b(serialdescriptor);
   }

   public final EncoderSerializer[] typeParametersSerializers() {
      return ColorSpecHolder.EMPTY_SERIALIZERS;
   }

   static {
      // status is the only field, and false marks it as required.
      TransitionSpecs desc = new TransitionSpecs("ru.telvotia.esys.shared.balance.net.dto.SbpPaymentStatusApiResponse", INSTANCE, 1);
      desc.addField("status", false);
      descriptor = desc;
   }
}
