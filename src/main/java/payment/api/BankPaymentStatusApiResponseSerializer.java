/*
 * kotlinx.serialization serializer for BankPaymentStatusApiResponse. A static descriptor declares
 * two required elements, payment_id at index 0 and status at index 1. deserialize reads them in
 * whatever order the decoder reports, sets a mask bit for each and leaves the presence check to
 * the response constructor. serialize writes both fields in index order.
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

public final class BankPaymentStatusApiResponseSerializer implements GeneratedSerializer {
   public static final BankPaymentStatusApiResponseSerializer INSTANCE = new BankPaymentStatusApiResponseSerializer();
   /**
    * Assigned in the static block after INSTANCE exists, because the descriptor is built with
    * INSTANCE as its owning serializer.
    */
   private static final SerialDescriptor descriptor;

   /**
    * One serializer per element in index order: Long for payment_id and String for status.
    */
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE};
   }

   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialdescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialdescriptor);
      compositeDecoder.decodeSequentially();
      long paymentId = 0L;
      String status = null;
      boolean reading = true;
      // bit mask of the fields read so far
      int seen = 0;

      // Runs until decodeElementIndex returns -1, CompositeDecoder.DECODE_DONE; index 0 or 1 picks
      // the field to decode.
      while (reading) {
         int index = compositeDecoder.decodeElementIndex(serialdescriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  // Any index other than 0 or 1 aborts decoding with UnknownFieldException.
                  throw new UnknownFieldException(index);
               }

               status = compositeDecoder.decodeStringElement(serialdescriptor, 1);
               seen |= 2;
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
      // example, input with only status gives seen=2, which fails the check against 3.
      return new BankPaymentStatusApiResponse(seen, paymentId, status);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(Encoder encoder, Object obj) {
      // The cast runs before the null checks, so an argument of another type fails with
      // ClassCastException.
      BankPaymentStatusApiResponse self = (BankPaymentStatusApiResponse)obj;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(self, "value");
      SerialDescriptor serialdescriptor = descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialdescriptor);
      compositeEncoder.encodeLongElement(serialdescriptor, 0, self.paymentId);
      compositeEncoder.encodeStringElement(serialdescriptor, 1, self.status);
      compositeEncoder.endStructure(serialdescriptor);
   }

   /**
    * The response has no type parameters, so the shared empty array is returned.
    */
   public final KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      // The element count 2 must match the number of addElement calls below; false marks both
      // elements as not optional.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.balance.net.dto.BankPaymentStatusApiResponse", INSTANCE, 2);
      desc.addElement("payment_id", false);
      desc.addElement("status", false);
      descriptor = desc;
   }
}
