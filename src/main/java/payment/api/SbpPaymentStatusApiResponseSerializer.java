/*
 * kotlinx.serialization serializer for SbpPaymentStatusApiResponse. A static descriptor declares
 * one required element, status, at index 0. deserialize reads elements until the decoder reports
 * the end, sets mask bit 1 when status arrives and lets the response constructor reject input
 * without it. serialize writes the status field alone.
 */
package payment.api;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SbpPaymentStatusApiResponseSerializer implements GeneratedSerializer {
   public static final SbpPaymentStatusApiResponseSerializer INSTANCE = new SbpPaymentStatusApiResponseSerializer();
   /**
    * Assigned in the static block after INSTANCE exists, because the descriptor is built with
    * INSTANCE as its owning serializer.
    */
   private static final SerialDescriptor descriptor;

   public final KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialdescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialdescriptor);
      compositeDecoder.decodeSequentially();
      boolean reading = true;
      String status = null;
      // bit mask of the fields read so far
      int seen = 0;

      // Runs until decodeElementIndex returns -1, CompositeDecoder.DECODE_DONE.
      while (reading) {
         int index = compositeDecoder.decodeElementIndex(serialdescriptor);
         if (index != -1) {
            if (index != 0) {
               // Any index other than 0 aborts decoding with UnknownFieldException.
               throw new UnknownFieldException(index);
            }

            status = compositeDecoder.decodeStringElement(serialdescriptor, 0);
            // If status appears twice, the later value wins and the bit stays set.
            seen |= 1;
         } else {
            reading = false;
         }
      }

      // Closes the structure opened by beginStructure; it must come after the loop has consumed
      // every element.
      compositeDecoder.endStructure(serialdescriptor);
      // An input with no elements leaves status null and seen 0, which the constructor rejects.
      return new SbpPaymentStatusApiResponse(seen, status);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(Encoder encoder, Object obj) {
      // The cast runs before the null checks, so an argument of another type fails with
      // ClassCastException.
      SbpPaymentStatusApiResponse self = (SbpPaymentStatusApiResponse)obj;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(self, "value");
      SerialDescriptor serialdescriptor = descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialdescriptor);
      compositeEncoder.encodeStringElement(serialdescriptor, 0, self.status);
      compositeEncoder.endStructure(serialdescriptor);
   }

   /**
    * The response has no type parameters, so the shared empty array is returned.
    */
   public final KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      // The element count 1 must match the single addElement call below; false marks status as not
      // optional.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.balance.net.dto.SbpPaymentStatusApiResponse", INSTANCE, 1);
      desc.addElement("status", false);
      descriptor = desc;
   }
}
