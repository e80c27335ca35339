/*
 * Encodes and decodes VideoAttachment as a structure of three required strings, filename,
 * content_type and content_path, in that index order. The decode loop reads element indices until
 * the end marker, stores each string in its slot and sets one bit per field. The VideoAttachment
 * constructor then checks that the mask covers all three. Encoding writes the three fields at
 * indices 0, 1 and 2.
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

public final class VideoAttachmentSerializer implements GeneratedSerializer {
   public static final VideoAttachmentSerializer INSTANCE = new VideoAttachmentSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer string = StringSerializer.INSTANCE;
      // One StringSerializer per element, in descriptor order.
      return new KSerializer[]{string, string, string};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor;
      CompositeDecoder composite;
      String filename;
      String contentType;
      String contentPath;
      int elemIndex;
      boolean more;
      // The result of decodeSequentially is not consulted. Fields may arrive in any order, because
      // each index selects its own slot.
      for(descriptor = INSTANCE.getDescriptor(),
             composite = decoder.beginStructure(descriptor),
             composite.decodeSequentially(),
             filename = null,
             more = true,
             elemIndex = 0,
             contentType = null,
             contentPath = null;
          more;
      ) {
         int index =  composite.decodeElementIndex(descriptor);
         if (index == -1) {
            more = false;
         } else if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  throw new UnknownFieldException(index);
               }

               contentPath = composite.decodeStringElement(descriptor, 2);
               // The bits accumulate, so a complete input gives 1 | 2 | 4 = 7. A repeated field
               // keeps its last value and sets the same bit again.
               elemIndex |= 4;
            } else {
               contentType = composite.decodeStringElement(descriptor, 1);
               elemIndex |= 2;
            }
         } else {
            filename = composite.decodeStringElement(descriptor, 0);
            elemIndex |= 1;
         }
      }

      composite.endStructure(descriptor);
      // For example, input without content_path leaves elemIndex = 3, which the constructor
      // rejects.
      return new VideoAttachment(elemIndex, filename, contentType, contentPath);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      VideoAttachment self = (VideoAttachment)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(self, "value");
      SerialDescriptor descriptor = INSTANCE.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      output.encodeStringElement(descriptor, 0, self.filename);
      output.encodeStringElement(descriptor, 1, self.contentType);
      output.encodeStringElement(descriptor, 2, self.contentPath);
      output.endStructure(descriptor);
   }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
      // The element names are snake_case while the Java fields are camelCase, so contentType, for
      // example, is written and read under the name content_type.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.data.attachment.dto.VideoAttachmentApiDto", INSTANCE, 3);
      desc.addElement("filename", false);
      desc.addElement("content_type", false);
      desc.addElement("content_path", false);
      descriptor = desc;
   }
}
