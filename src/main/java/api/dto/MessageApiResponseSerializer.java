/*
 * Serializes and deserializes MessageApiResponse via kotlinx.serialization, using one shared
 * instance and a descriptor with a single required element, message, at index 0. serialize writes
 * that string inside a structure. deserialize loops over element indices until -1, records the
 * message and its presence bit, and closes the structure. It then lets the DTO constructor reject
 * input that had no message.
 */
package api.dto;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class MessageApiResponseSerializer implements GeneratedSerializer {

   public static final MessageApiResponseSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = MessageApiResponseSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      composite.decodeSequentially();
      String message = null;
      boolean decoding = true;
      // Stays 0 if the input object has no message key, which makes the constructor throw.
      int bitMask = 0;

      label33: {
         while(true) {
            while(true) {
               if (!decoding) {
                  break label33;
               }

               // -1 ends the loop, and 0 is the only element index this descriptor knows.
               int index = composite.decodeElementIndex(descriptor);
               if (index == -1) {
                  decoding = false;
               } else {
                  if (index != 0) {
                     // Any other index is unknown to this one-element descriptor and stops
                     // decoding.
                     throw new UnknownFieldException(index);
                  }

                  message = composite.decodeStringElement(descriptor, 0);
                  bitMask |= 1;
               }
            }
         }
      }

      // Must follow the loop so the decoder consumes the end of the structure before the response
      // is built.
      composite.endStructure(descriptor);
      return new MessageApiResponse(bitMask, message);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public void serialize(Encoder encoder, Object o) {
      MessageApiResponse value = (MessageApiResponse) o;
      SerialDescriptor descriptor = MessageApiResponseSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      composite.encodeStringElement(descriptor, 0, value.message);
      composite.endStructure(descriptor);
   }

   static {
      // The singleton is created first and handed to the descriptor as its owner. message is
      // registered as a non-optional element.
      MessageApiResponseSerializer instance = new MessageApiResponseSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.data.dto.MessageApiResponse", instance, 1);
      serialDescriptor.addElement("message", false);
      descriptor = serialDescriptor;
   }
}
