/*
 * Encodes and decodes UnknownAttachmentContent as a structure with one required string element,
 * "type". Decoding reads element indices until the decoder reports the end and records each field
 * it sees as a bit. It then hands that mask to the content constructor, which throws if type never
 * arrived. Encoding writes the type string at index 0.
 */
package app.attachment2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class UnknownAttachmentContentSerializer implements GeneratedSerializer {
   public static final UnknownAttachmentContentSerializer INSTANCE = new UnknownAttachmentContentSerializer();
   /**
    * Assigned once in the static block below, after INSTANCE exists, because the descriptor is
    * built with INSTANCE as its serializer.
    */
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor;
      CompositeDecoder composite;
      int elemIndex;
      String str;
      boolean more;
      // The value returned by decodeSequentially is not used, so every element goes through
      // decodeElementIndex in this loop.
      for(descriptor = INSTANCE.getDescriptor(),
             composite = decoder.beginStructure(descriptor),
             composite.decodeSequentially(),
             str = null,
             more = true,
             elemIndex = 0;
          more;
      ) {
         int index =  composite.decodeElementIndex(descriptor);
         // -1 is CompositeDecoder's end-of-structure marker, and it stops the loop.
         if (index == -1) {
            more = false;
         } else {
            if (index != 0) {
               // Index 0 is the only element this descriptor declares, so any other index aborts
               // decoding.
               throw new UnknownFieldException(index);
            }

            str = composite.decodeStringElement(descriptor, 0);
            elemIndex |= 1;
         }
      }

      composite.endStructure(descriptor);
      // If the input had no type, elemIndex stays 0 and the constructor throws a missing-field
      // error rather than building an object with a null type.
      return new UnknownAttachmentContent(elemIndex, str);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      UnknownAttachmentContent self = (UnknownAttachmentContent)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(self, "value");
      SerialDescriptor descriptor = INSTANCE.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      output.encodeStringElement(descriptor, 0, self.type);
      output.endStructure(descriptor);
   }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.data.attachment.dto.UnknownAttachmentContentApiDto", INSTANCE, 1);
      desc.addElement("type", false);
      descriptor = desc;
   }
}
