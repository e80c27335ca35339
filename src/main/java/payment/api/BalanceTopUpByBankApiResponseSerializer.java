package payment.api;

import kotlinx.serialization.UnknownFieldException;

import serializer.EncoderSerializer;
import serializer.generated.AnimationSpecHolder;
import serializer.generated.ColorSpecHolder;
import serializer.generated.FlowUtils;
import serializer.generated.NanosecondsKt;
import serializer.generated.TransitionSpecs;

public final class BalanceTopUpByBankApiResponseSerializer implements FlowUtils {
   public static final BalanceTopUpByBankApiResponseSerializer INSTANCE = new BalanceTopUpByBankApiResponseSerializer();
   private static final li.g_2 descriptor;

   public final EncoderSerializer[] childSerializers() {
      // Order matches field indexes: 0 is the long paymentId, 1 and 2 are strings.
      return new EncoderSerializer[]{NanosecondsKt.LONG_SERIALIZER, AnimationSpecHolder.STRING_SERIALIZER, AnimationSpecHolder.STRING_SERIALIZER};
   }

   public final Object deserialize(mi.c_2 decoder) {
      td.a_2.p(decoder, "decoder");
      li.g_2 serialdescriptor = descriptor;
      mi.a_2 compositeDecoder = decoder.d(serialdescriptor);
      compositeDecoder.x();
      // bit mask of the fields read so far
      int seen = 0;
      long paymentId = 0L;
      String orderId = null;
      String paymentUrl = null;
      boolean reading = true;

      while (reading) {
         // Indexes follow the addField order in the static block. The value -1 signals that no
         // fields remain.
         int index = compositeDecoder.j(serialdescriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     // Any index outside 0..2 fails decoding; unknown fields are not skipped.
                     throw new UnknownFieldException(index);
                  }

                  paymentUrl = compositeDecoder.t(serialdescriptor, 2);
                  // Mask bits are 1 for paymentId, 2 for orderId and 4 for paymentUrl. All three
                  // together give 7, which the constructor requires.
                  seen |= 4;
               } else {
                  orderId = compositeDecoder.t(serialdescriptor, 1);
                  seen |= 2;
               }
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
      return new BalanceTopUpByBankApiResponse(seen, paymentId, orderId, paymentUrl);
   }

   public final li.g_2 getDescriptor() {
      return descriptor;
   }

   public final void serialize(mi.d_2 encoder, Object obj) {
      BalanceTopUpByBankApiResponse self = (BalanceTopUpByBankApiResponse)obj;
      td.a_2.p(encoder, "encoder");
      td.a_2.p(self, "value");
      li.g_2 serialdescriptor = descriptor;
      mi.b_2 compositeEncoder = encoder.d(serialdescriptor);
      // Every field is written, in index order, with none left out as a default.
      compositeEncoder.q(serialdescriptor, 0, self.paymentId);
      compositeEncoder.l(1, self.orderId, serialdescriptor);
      compositeEncoder.l(2, self.paymentUrl, serialdescriptor);
      compositeEncoder.b(serialdescriptor);
   }

   public final EncoderSerializer[] typeParametersSerializers() {
      return ColorSpecHolder.EMPTY_SERIALIZERS;
   }

   static {
      // Each field name is its wire key. The order sets indexes 0 to 2, and false marks each field
      // as required.
      TransitionSpecs desc = new TransitionSpecs("ru.telvotia.esys.shared.balance.net.dto.BalanceTopUpByBankApiResponse", INSTANCE, 3);
      desc.addField("payment_id", false);
      desc.addField("order_id", false);
      desc.addField("payment_url", false);
      descriptor = desc;
   }
}
