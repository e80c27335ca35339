package payment.api;

import kotlinx.serialization.UnknownFieldException;

import serializer.EncoderSerializer;
import serializer.generated.AnimationSpecHolder;
import serializer.generated.ColorSpecHolder;
import serializer.generated.FlowUtils;
import serializer.generated.NanosecondsKt;
import serializer.generated.TransitionSpecs;

public final class BalanceTopUpBySbpApiResponseSerializer implements FlowUtils {
   public static final BalanceTopUpBySbpApiResponseSerializer INSTANCE = new BalanceTopUpBySbpApiResponseSerializer();
   private static final li.g_2 descriptor;

   public final EncoderSerializer[] childSerializers() {
      // Order matches field indexes: 0 is the long paymentId, 1 to 3 are strings.
      return new EncoderSerializer[]{NanosecondsKt.LONG_SERIALIZER, AnimationSpecHolder.STRING_SERIALIZER, AnimationSpecHolder.STRING_SERIALIZER, AnimationSpecHolder.STRING_SERIALIZER};
   }

   public final Object deserialize(mi.c_2 decoder) {
      td.a_2.p(decoder, "decoder");
      li.g_2 serialdescriptor = descriptor;
      mi.a_2 compositeDecoder = decoder.d(serialdescriptor);
      compositeDecoder.x();
      // bit mask of the fields read so far
      int seen = 0;
      long paymentId = 0L;
      String qrId = null;
      String qrUrl = null;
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
                     if (index != 3) {
                        // Any index outside 0..3 fails decoding; unknown fields are not skipped.
                        throw new UnknownFieldException(index);
                     }

                     paymentUrl = compositeDecoder.t(serialdescriptor, 3);
                     // Mask bits are 1 for paymentId, 2 for qrId, 4 for qrUrl and 8 for
                     // paymentUrl. All four together give 15, which the constructor requires.
                     seen |= 8;
                  } else {
                     qrUrl = compositeDecoder.t(serialdescriptor, 2);
                     seen |= 4;
                  }
               } else {
                  qrId = compositeDecoder.t(serialdescriptor, 1);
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
      return new BalanceTopUpBySbpApiResponse(seen, paymentId, qrId, qrUrl, paymentUrl);
   }

   public final li.g_2 getDescriptor() {
      return descriptor;
   }

   public final void serialize(mi.d_2 encoder, Object obj) {
      BalanceTopUpBySbpApiResponse self = (BalanceTopUpBySbpApiResponse)obj;
      td.a_2.p(encoder, "encoder");
      td.a_2.p(self, "value");
      li.g_2 serialdescriptor = descriptor;
      mi.b_2 compositeEncoder = encoder.d(serialdescriptor);
      // Every field is written, in index order, with none left out as a default.
      compositeEncoder.q(serialdescriptor, 0, self.paymentId);
      compositeEncoder.l(1, self.qrId, serialdescriptor);
      compositeEncoder.l(2, self.qrUrl, serialdescriptor);
      compositeEncoder.l(3, self.paymentUrl, serialdescriptor);
      compositeEncoder.b(serialdescriptor);
   }

   public final EncoderSerializer[] typeParametersSerializers() {
      return ColorSpecHolder.EMPTY_SERIALIZERS;
   }

   static {
      // Each field name is its wire key. The order sets indexes 0 to 3, and false marks each field
      // as required.
      TransitionSpecs desc = new TransitionSpecs("ru.telvotia.esys.shared.balance.net.dto.BalanceTopUpBySbpApiResponse", INSTANCE, 4);
      desc.addField("payment_id", false);
      desc.addField("qr_id", false);
      desc.addField("qr_url", false);
      desc.addField("payment_url", false);
      descriptor = desc;
   }
}
