/*
 * Converts ServiceExtensionApiDto to and from kotlinx.serialization formats through a single
 * shared instance. The static descriptor lists seven required keys in index order, and
 * childSerializers, deserialize and serialize all use those same indices. deserialize collects
 * elements into locals and a seen bit mask and leaves the completeness check to the
 * ServiceExtensionApiDto constructor, while serialize writes every element in order. The
 * attributes element at index 6 goes through the serializer stored in
 * ServiceExtensionApiDto.serializers, and description goes through a nullable string path.
 */
package app.service.dto;

import app.service.ServiceAttributesApiDto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceExtensionApiDtoSerializer implements GeneratedSerializer {
   public static final ServiceExtensionApiDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer attributesSerializer = ServiceExtensionApiDto.serializers[6];
      // description is wrapped with getNullable so the format knows element 2 accepts null.
      // attributes reuses the serializer from the DTO's array.
      return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), LongSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, attributesSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = ServiceExtensionApiDtoSerializer.descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      // This is the shared array from the DTO, and only slot 6 is read below.
      KSerializer[] serializers = ServiceExtensionApiDto.serializers;
      int seen1 = 0;
      compositeDecoder.decodeSequentially();
      long id = 0L;
      String title = null;
      String description = null;
      long serviceId = 0L;
      long createdBy = 0L;
      String serviceType = null;
      ServiceAttributesApiDto attributes = null;
      boolean reading = true;

      while (reading) {
         int index = compositeDecoder.decodeElementIndex(descriptor);
         switch(index) {
            // -1 signals that no elements remain.
            case -1:
               reading = false;
               break;
            case 0:
               id = compositeDecoder.decodeLongElement(descriptor, 0);
               // Each case sets the bit 1 << index, so indices 0-6 map to 1 through 64. A repeated
               // key overwrites the earlier value without error.
               seen1 |= 1;
               continue;
            case 1:
               title = compositeDecoder.decodeStringElement(descriptor, 1);
               seen1 |= 2;
               continue;
            case 2:
               // Nullable decoding accepts an explicit null value, and that still counts as seen
               // for bit 4.
               description = (String)compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, description);
               seen1 |= 4;
               continue;
            case 3:
               serviceId = compositeDecoder.decodeLongElement(descriptor, 3);
               seen1 |= 8;
               continue;
            case 4:
               createdBy = compositeDecoder.decodeLongElement(descriptor, 4);
               seen1 |= 16;
               continue;
            case 5:
               serviceType = compositeDecoder.decodeStringElement(descriptor, 5);
               seen1 |= 32;
               continue;
            case 6:
               // The attributes value decoded so far, or null the first time, is passed as the
               // previous value.
               attributes = (ServiceAttributesApiDto)compositeDecoder.decodeSerializableElement(descriptor, 6, serializers[6], attributes);
               seen1 |= 64;
               continue;
            default:
               // Any index beyond 6 has no matching field, so decoding stops here.
               throw new UnknownFieldException(index);
         }
      }

      compositeDecoder.endStructure(descriptor);
      // Example: input with every key except service_type gives seen1 = 127 - 32 = 95, so the
      // constructor throws instead of returning.
      return new ServiceExtensionApiDto(seen1, id, title, description, serviceId, createdBy, serviceType, attributes);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      ServiceExtensionApiDto value = (ServiceExtensionApiDto)obj;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      // A null encoder or value is rejected before the structure is opened.
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = ServiceExtensionApiDtoSerializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      compositeEncoder.encodeLongElement(descriptor, 0, value.id);
      compositeEncoder.encodeStringElement(descriptor, 1, value.title);
      // Writes description through the nullable path, so a null value is encoded as null instead
      // of failing.
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.description);
      compositeEncoder.encodeLongElement(descriptor, 3, value.serviceId);
      compositeEncoder.encodeLongElement(descriptor, 4, value.createdBy);
      compositeEncoder.encodeStringElement(descriptor, 5, value.serviceType);
      // Uses the same serializers slot as childSerializers and deserialize, which keeps all three
      // in step.
      compositeEncoder.encodeSerializableElement(descriptor, 6, ServiceExtensionApiDto.serializers[6], value.attributes);
      compositeEncoder.endStructure(descriptor);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // The class is not generic, so there are no type-argument serializers.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      ServiceExtensionApiDtoSerializer instance = new ServiceExtensionApiDtoSerializer();
      INSTANCE = instance;
      // Seven is the element count, and it must match the number of addElement calls below.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.service.ServiceExtensionApiDto", instance, 7);
      // The order here fixes indices 0-6, and keys are snake_case where the field names are
      // camelCase. The false flag makes every key required, including description.
      generatedDescriptor.addElement("id", false);
      generatedDescriptor.addElement("title", false);
      generatedDescriptor.addElement("description", false);
      generatedDescriptor.addElement("service_id", false);
      generatedDescriptor.addElement("created_by", false);
      generatedDescriptor.addElement("service_type", false);
      generatedDescriptor.addElement("attributes", false);
      descriptor = generatedDescriptor;
   }
}
