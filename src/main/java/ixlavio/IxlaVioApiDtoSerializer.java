/*
 * Converts IxlaVioApiDto to and from a structure with two required elements: the info object under
 * macro_service_info and the list under services. Decoding loops over the indexes the decoder
 * reports, filling locals and a bit mask, then hands them to the mask constructor, which throws if
 * either element is absent. Encoding writes info and then services. The list serializer is taken
 * from IxlaVioApiDto.typeSerializers rather than built here.
 */
package ixlavio;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton serializer for IxlaVioApiDto. The element indexes set in the static block are
 * shared by deserialize, serialize and childSerializers.
 */
public final class IxlaVioApiDtoSerializer implements GeneratedSerializer {
   private static final SerialDescriptor descriptor;
   public static final IxlaVioApiDtoSerializer INSTANCE;

   static {
      IxlaVioApiDtoSerializer instance = new IxlaVioApiDtoSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.net.macro.service.IxlaVioApiDto", (GeneratedSerializer)instance, 2);
      // The wire key for info is macro_service_info, not info; false marks each element as
      // required.
      serialDescriptor.addElement("macro_service_info", false);
      serialDescriptor.addElement("services", false);
      descriptor = (SerialDescriptor)serialDescriptor;
   }

   public KSerializer[] childSerializers() {
      KSerializer[] serializers = IxlaVioApiDto.typeSerializers;
      // Index 0 uses the info serializer directly and index 1 reuses the shared list serializer,
      // so descriptor lookups match what decode and encode use.
      return new KSerializer[]{(KSerializer)IxlaVioInfoApiDtoSerializer.INSTANCE, (KSerializer)serializers[1]};
   }

   public IxlaVioApiDto deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(serialDescriptor);
      // Read once before the loop; services decodes through slot 1.
      KSerializer[] serializers = IxlaVioApiDto.typeSerializers;
      input.decodeSequentially();
      boolean reading = true;
      int mask = 0;
      // Held as Object until the end, then cast to the field types when the result is built.
      Object info = null;
      Object services = null;

      while(reading) {
         // -1 ends reading; 0 decodes info and 1 decodes services; any other index throws
         // UnknownFieldException.
         int index = input.decodeElementIndex(serialDescriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               // The earlier list, or null, is passed as the previous value, so a repeated
               // services key reaches the decoder with what was already read.
               services = input.decodeSerializableElement(serialDescriptor, 1, (KSerializer)serializers[1], services);
               mask |= 2;
            } else {
               info = input.decodeSerializableElement(serialDescriptor, 0, (KSerializer)IxlaVioInfoApiDtoSerializer.INSTANCE, info);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(serialDescriptor);
      // If either mask bit is missing, this constructor throws instead of returning.
      return new IxlaVioApiDto(mask, (IxlaVioInfoApiDto)info, (List)services);
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      IxlaVioApiDto dto = (IxlaVioApiDto)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(dto, "value");
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      IxlaVioApiDtoCompanion companion = IxlaVioApiDto.Companion;
      // Both elements are written in index order, info then services.
      output.encodeSerializableElement(serialDescriptor, 0, (KSerializer)IxlaVioInfoApiDtoSerializer.INSTANCE, dto.info);
      output.encodeSerializableElement(serialDescriptor, 1, (KSerializer)IxlaVioApiDto.typeSerializers[1], dto.services);
      output.endStructure(serialDescriptor);
   }

   public KSerializer[] typeParametersSerializers() {
      // Empty because IxlaVioApiDto takes no type parameters.
      return (KSerializer[])PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
