/*
 * Converts FeedbackApiRequest to and from any kotlinx.serialization format using a fixed
 * six-element descriptor. The static block creates the single INSTANCE and the descriptor.
 * serialize writes the fields by index. deserialize reads them in whatever order the decoder
 * yields and records each one in a bit mask, which the mask constructor of FeedbackApiRequest then
 * checks. Element indexes 0 to 5 must agree across the addElement order, childSerializers, the
 * decode switch and the encode calls; reordering one without the others would pair values with the
 * wrong keys or serializers.
 */
package feedback;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import phonenumber.dto.PhoneNumberApiDto;
import phonenumber.dto.PhoneNumberApiDtoSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackApiRequestSerializer implements GeneratedSerializer {
   private static final SerialDescriptor descriptor;
   public static final FeedbackApiRequestSerializer INSTANCE;

   static {
      // INSTANCE is set before the descriptor is built because the descriptor is handed this
      // instance, and FeedbackApiRequest reaches its descriptor through INSTANCE.
      FeedbackApiRequestSerializer instance = new FeedbackApiRequestSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.feedback.net.dto.FeedbackApiRequest", (GeneratedSerializer)instance, 6);
      // The false flag marks each element as not optional, so all six must appear in the input for
      // decoding to succeed. These names are the wire keys, for example operation_system and
      // user_id, while the Java fields are camel case.
      serialDescriptor.addElement("topic", false);
      serialDescriptor.addElement("email", false);
      serialDescriptor.addElement("message", false);
      serialDescriptor.addElement("operation_system", false);
      serialDescriptor.addElement("user_id", false);
      serialDescriptor.addElement("phone", false);
      descriptor = (SerialDescriptor)serialDescriptor;
   }

   public KSerializer[] childSerializers() {
      // One serializer per element, at the same index as in the descriptor; topic and phone use
      // nested object serializers.
      return new KSerializer[]{(KSerializer)FeedbackTopicApiDtoSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)LongSerializer.INSTANCE, (KSerializer)PhoneNumberApiDtoSerializer.INSTANCE};
   }

   public FeedbackApiRequest deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(serialDescriptor);
      input.decodeSequentially();
      boolean reading = true;
      PhoneNumberApiDto phoneNumber = null;
      long userId = 0L;
      // Starts at 0 and gains one bit per element read; the locals keep their defaults until their
      // element arrives.
      int mask = 0;
      String email = null;
      String message = null;
      String operationSystem = null;
      FeedbackTopicApiDto topic = null;

      while(reading) {
         // decodeElementIndex returns -1 when the structure has no more elements and otherwise the
         // descriptor index of the next element; an index beyond 5 reaches the default branch and
         // throws UnknownFieldException.
         int index = input.decodeElementIndex(serialDescriptor);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            // The current topic is passed as the previous value, so if the key repeats, the
            // decoder receives the earlier result. Setting a mask bit again leaves the mask
            // unchanged.
            topic = (FeedbackTopicApiDto)input.decodeSerializableElement(serialDescriptor, 0, (KSerializer)FeedbackTopicApiDtoSerializer.INSTANCE, topic);
            mask |= 1;
            break;
         case 1:
            email = input.decodeStringElement(serialDescriptor, 1);
            mask |= 2;
            break;
         case 2:
            message = input.decodeStringElement(serialDescriptor, 2);
            mask |= 4;
            break;
         case 3:
            operationSystem = input.decodeStringElement(serialDescriptor, 3);
            mask |= 8;
            break;
         case 4:
            userId = input.decodeLongElement(serialDescriptor, 4);
            mask |= 16;
            break;
         case 5:
            phoneNumber = (PhoneNumberApiDto)input.decodeSerializableElement(serialDescriptor, 5, (KSerializer)PhoneNumberApiDtoSerializer.INSTANCE, phoneNumber);
            mask |= 32;
            break;
         default:
            throw new UnknownFieldException(index);
         }
      }

      // endStructure must follow the loop so the decoder finishes the enclosing object before the
      // caller reads further.
      input.endStructure(serialDescriptor);
      // The required-field check happens in this constructor, not in the loop.
      return new FeedbackApiRequest(mask, topic, email, message, operationSystem, userId, phoneNumber);
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      FeedbackApiRequest request = (FeedbackApiRequest)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(request, "value");
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      // All six elements are written in index order, since none is optional.
      output.encodeSerializableElement(serialDescriptor, 0, (KSerializer)FeedbackTopicApiDtoSerializer.INSTANCE, request.topic);
      output.encodeStringElement(serialDescriptor, 1, request.email);
      output.encodeStringElement(serialDescriptor, 2, request.message);
      output.encodeStringElement(serialDescriptor, 3, request.operationSystem);
      output.encodeLongElement(serialDescriptor, 4, request.userId);
      output.encodeSerializableElement(serialDescriptor, 5, (KSerializer)PhoneNumberApiDtoSerializer.INSTANCE, request.phoneNumber);
      output.endStructure(serialDescriptor);
   }

   public KSerializer[] typeParametersSerializers() {
      // Empty because FeedbackApiRequest has no type parameters.
      return (KSerializer[])PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
