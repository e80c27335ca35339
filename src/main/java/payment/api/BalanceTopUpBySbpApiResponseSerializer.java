/*
 * kotlinx.serialization serializer for BalanceTopUpBySbpApiResponse. A static descriptor declares
 * four required elements, payment_id, qr_id, qr_url and payment_url, at indexes 0 to 3.
 * deserialize accepts elements in whatever order the decoder reports them, sets one mask bit per
 * element read and leaves the presence check to the response constructor. serialize writes the
 * four fields in index order.
 */
package payment.api;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class BalanceTopUpBySbpApiResponseSerializer implements GeneratedSerializer {
   public static final BalanceTopUpBySbpApiResponseSerializer INSTANCE = new BalanceTopUpBySbpApiResponseSerializer();
   /**
    * Assigned in the static block after INSTANCE exists, because the descriptor is built with
    * INSTANCE as its owning serializer.
    */
   private static final SerialDescriptor descriptor;

   /**
    * One serializer per element in index order: Long for payment_id, then String for the three
    * remaining fields.
    */
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
   }

   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialdescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialdescriptor);
      compositeDecoder.decodeSequentially();
      // bit mask of the fields read so far
      int seen = 0;
      long paymentId = 0L;
      String qrId = null;
      String qrUrl = null;
      String paymentUrl = null;
      boolean reading = true;

      // Runs until decodeElementIndex returns -1, CompositeDecoder.DECODE_DONE; each other index
      // picks the field to decode next.
      while (reading) {
         int index = compositeDecoder.decodeElementIndex(serialdescriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        // Any index outside 0 to 3 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                     }

                     paymentUrl = compositeDecoder.decodeStringElement(serialdescriptor, 3);
                     // Bit 8 marks payment_url. If an element appears twice, the later value
                     // overwrites the earlier one.
                     seen |= 8;
                  } else {
                     qrUrl = compositeDecoder.decodeStringElement(serialdescriptor, 2);
                     seen |= 4;
                  }
               } else {
                  qrId = compositeDecoder.decodeStringElement(serialdescriptor, 1);
                  seen |= 2;
               }
            } else {
               paymentId = compositeDecoder.decodeLongElement(serialdescriptor, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      // Closes the structure opened by beginStructure; it must come after the loop has consumed
      // every element.
      compositeDecoder.endStructure(serialdescriptor);
      // Fields that never arrived keep 0 or null here, and the constructor rejects them. For
      // example, input with payment_id, qr_id and qr_url gives seen=1|2|4=7, which fails the check
      // against 15.
      return new BalanceTopUpBySbpApiResponse(seen, paymentId, qrId, qrUrl, paymentUrl);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(Encoder encoder, Object obj) {
      // The cast runs before the null checks, so an argument of another type fails with
      // ClassCastException.
      BalanceTopUpBySbpApiResponse self = (BalanceTopUpBySbpApiResponse)obj;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(self, "value");
      SerialDescriptor serialdescriptor = descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialdescriptor);
      // Written in index order 0 to 3 to match the descriptor's elements.
      compositeEncoder.encodeLongElement(serialdescriptor, 0, self.paymentId);
      compositeEncoder.encodeStringElement(serialdescriptor, 1, self.qrId);
      compositeEncoder.encodeStringElement(serialdescriptor, 2, self.qrUrl);
      compositeEncoder.encodeStringElement(serialdescriptor, 3, self.paymentUrl);
      compositeEncoder.endStructure(serialdescriptor);
   }

   /**
    * The response has no type parameters, so the shared empty array is returned.
    */
   public final KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      // The element count 4 must match the number of addElement calls below; false marks each
      // element as not optional.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.balance.net.dto.BalanceTopUpBySbpApiResponse", INSTANCE, 4);
      desc.addElement("payment_id", false);
      desc.addElement("qr_id", false);
      desc.addElement("qr_url", false);
      desc.addElement("payment_url", false);
      descriptor = desc;
   }
}
