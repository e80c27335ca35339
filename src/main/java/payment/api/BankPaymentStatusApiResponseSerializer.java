package payment.api;

import kotlinx.serialization.UnknownFieldException;

import serializer.EncoderSerializer;
import serializer.generated.AnimationSpecHolder;
import serializer.generated.ColorSpecHolder;
import serializer.generated.FlowUtils;
import serializer.generated.NanosecondsKt;
import serializer.generated.TransitionSpecs;

public final class BankPaymentStatusApiResponseSerializer implements FlowUtils {
   public static final BankPaymentStatusApiResponseSerializer INSTANCE = new BankPaymentStatusApiResponseSerializer();
   private static final li.g_2 descriptor;

   public final EncoderSerializer[] childSerializers() {
      // Order matches field indexes: 0 is the long paymentId, 1 is the string status.
      return new EncoderSerializer[]{NanosecondsKt.LONG_SERIALIZER, AnimationSpecHolder.STRING_SERIALIZER};
   }

   public final Object deserialize(mi.c_2 decoder) {
      td.a_2.p(decoder, "decoder");
      li.g_2 serialdescriptor = descriptor;
      mi.a_2 compositeDecoder = decoder.d(serialdescriptor);
      compositeDecoder.x();
      long paymentId = 0L;
      String status = null;
      boolean reading = true;
      // bit mask of the fields read so far
      int seen = 0;

      while (reading) {
         // Indexes follow the addField order in the static block. The value -1 signals that no
         // fields remain.
         int index = compositeDecoder.j(serialdescriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  // Any index other than 0 or 1 fails decoding.
                  throw new UnknownFieldException(index);
               }

               status = compositeDecoder.t(serialdescriptor, 1);
               // Mask bits are 1 for paymentId and 2 for status. Both together give 3, which the
               // constructor requires.
               seen |= 2;
            } else {
               paymentId = compositeDecoder.v(serialdescriptor, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      // The structure is closed before the object is built. The constructor then rejects any
      // missing field.
      compositeDecoder.b(serialdescriptor);
      return new BankPaymentStatusApiResponse(seen, paymentId, status);
   }

   public final li.g_2 getDescriptor() {
      return descriptor;
   }

   public final void serialize(mi.d_2 encoder, Object obj) {
      BankPaymentStatusApiResponse self = (BankPaymentStatusApiResponse)obj;
      td.a_2.p(encoder, "encoder");
      td.a_2.p(self, "value");
      li.g_2 serialdescriptor = descriptor;
      mi.b_2 compositeEncoder = encoder.d(serialdescriptor);
      // Both fields are always written, in index order.
      compositeEncoder.q(serialdescriptor, 0, self.paymentId);
      compositeEncoder.l(1, self.status, serialdescriptor);
      compositeEncoder.b(serialdescriptor);
   }

   public final EncoderSerializer[] typeParametersSerializers() {
      return ColorSpecHolder.EMPTY_SERIALIZERS;
   }

   static {
      // Field names are the wire keys. Their order sets indexes 0 and 1, and false marks each
      // field as required.
      TransitionSpecs desc = new TransitionSpecs("ru.telvotia.esys.shared.balance.net.dto.BankPaymentStatusApiResponse", INSTANCE, 2);
      desc.addField("payment_id", false);
      desc.addField("status", false);
      descriptor = desc;
   }
}
