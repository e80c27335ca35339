/*
 * Reads and writes FeedbackTopicApiDto as a two-element structure with the keys id and title. The
 * static block sets INSTANCE and builds the descriptor, whose element indexes deserialize and
 * serialize share. deserialize collects the fields in any order with a bit mask and leaves the
 * required-field check to the mask constructor.
 */
package feedback;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackTopicApiDtoSerializer implements GeneratedSerializer {
   private static final SerialDescriptor descriptor;
   public static final FeedbackTopicApiDtoSerializer INSTANCE;

   static {
      FeedbackTopicApiDtoSerializer instance = new FeedbackTopicApiDtoSerializer();
      // INSTANCE is assigned first because the descriptor is constructed with a reference to it.
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.feedback.net.dto.FeedbackTopicApiDto", (GeneratedSerializer)instance, 2);
      // Both elements are required, because false means not optional.
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("title", false);
      descriptor = (SerialDescriptor)serialDescriptor;
   }

   public KSerializer[] childSerializers() {
      // Index 0 is the long id and index 1 the string title, matching the addElement order.
      return new KSerializer[]{(KSerializer)LongSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE};
   }

   public FeedbackTopicApiDto deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(serialDescriptor);
      input.decodeSequentially();
      boolean reading = true;
      long id = 0L;
      int mask = 0;
      String title = null;

      while(reading) {
         // -1 ends the loop; 0 and 1 fill id and title; any other index throws
         // UnknownFieldException. A repeated key overwrites the earlier value, and its mask bit is
         // simply set again.
         int index = input.decodeElementIndex(serialDescriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               title = input.decodeStringElement(serialDescriptor, 1);
               mask |= 2;
            } else {
               id = input.decodeLongElement(serialDescriptor, 0);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      // endStructure closes the object before the result is built and checked.
      input.endStructure(serialDescriptor);
      return new FeedbackTopicApiDto(mask, id, title);
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      FeedbackTopicApiDto topic = (FeedbackTopicApiDto)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(topic, "value");
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      // Written in index order, id then title.
      output.encodeLongElement(serialDescriptor, 0, topic.id);
      output.encodeStringElement(serialDescriptor, 1, topic.title);
      output.endStructure(serialDescriptor);
   }

   public KSerializer[] typeParametersSerializers() {
      return (KSerializer[])PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
