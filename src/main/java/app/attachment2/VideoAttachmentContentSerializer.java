/*
 * Encodes and decodes VideoAttachmentContent as a two-element structure: the type string at index
 * 0 and a nested VideoAttachment at index 1, which is delegated to VideoAttachmentSerializer.
 * Decoding loops over element indices until the end marker and sets bit 0 or bit 1 for each field
 * it reads. It then passes the mask to the content constructor, which rejects input missing either
 * field. Encoding writes both elements in index order.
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

public final class VideoAttachmentContentSerializer implements GeneratedSerializer {
   public static final VideoAttachmentContentSerializer INSTANCE = new VideoAttachmentContentSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Child serializers follow element order: index 0 is the string and index 1 is the nested
      // attachment.
      return new KSerializer[]{StringSerializer.INSTANCE, VideoAttachmentSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor;
      CompositeDecoder composite;
      VideoAttachment attrs;
      int elemIndex;
      String str;
      boolean more;
      // The result of decodeSequentially is ignored, so all elements are read through
      // decodeElementIndex, in whatever order the input supplies them.
      for(descriptor = INSTANCE.getDescriptor(),
             composite = decoder.beginStructure(descriptor),
             composite.decodeSequentially(),
             str = null,
             attrs = null,
             more = true,
             elemIndex = 0;
              more;
      ) {
         int index = composite.decodeElementIndex(descriptor);
         if (index == -1) {
            more = false;
         } else {
            if (index != 0) {

               if (index != 1) {
                  // Indices other than 0 and 1 are not declared by the descriptor, so they stop
                  // decoding with UnknownFieldException.
                  throw new UnknownFieldException(index);
               }

               // The previously decoded value is passed in as the old value, so a repeated
               // attributes element receives the earlier result.
               attrs = (VideoAttachment) composite.decodeSerializableElement(descriptor, 1, VideoAttachmentSerializer.INSTANCE, attrs);
               elemIndex |= 2;
            } else {
               str = composite.decodeStringElement(descriptor, 0);
               elemIndex |= 1;
            }
         }
      }

      composite.endStructure(descriptor);
      // For example, input with attributes but no type leaves elemIndex = 2, and the constructor
      // throws a missing-field error.
      return new VideoAttachmentContent(elemIndex, str, attrs);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      VideoAttachmentContent self = (VideoAttachmentContent)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(self, "value");
      SerialDescriptor descriptor = INSTANCE.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      output.encodeStringElement(descriptor, 0, self.type);
      output.encodeSerializableElement(descriptor, 1, VideoAttachmentSerializer.INSTANCE, self.attributes);
      output.endStructure(descriptor);
   }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
      // The descriptor uses the serial name "video" and declares two required elements, whose
      // order fixes the indices used above.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("video", INSTANCE, 2);
      desc.addElement("type", false);
      desc.addElement("attributes", false);
      descriptor = desc;
   }
}
