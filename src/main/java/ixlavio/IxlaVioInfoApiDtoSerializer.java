/*
 * Reads and writes IxlaVioInfoApiDto as a three-element structure: a long id, a string type and a
 * nullable string group. The static block sets INSTANCE and builds the descriptor, whose indexes 0
 * to 2 the other methods share. deserialize accepts elements in any order and records each one in
 * a mask. serialize writes them in index order, and group goes through the nullable path so a null
 * value can be written.
 */
package ixlavio;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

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

public final class IxlaVioInfoApiDtoSerializer implements GeneratedSerializer {
   private static final SerialDescriptor descriptor;
   public static final IxlaVioInfoApiDtoSerializer INSTANCE;

   static {
      IxlaVioInfoApiDtoSerializer instance = new IxlaVioInfoApiDtoSerializer();
      // INSTANCE is set before the descriptor is created with a reference to it.
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.net.macro.service.IxlaVioInfoApiDto", (GeneratedSerializer)instance, 3);
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("type", false);
      // group is required like the others, so a present null value is accepted but an absent group
      // is not.
      serialDescriptor.addElement("group", false);
      descriptor = (SerialDescriptor)serialDescriptor;
   }

   public KSerializer[] childSerializers() {
      // Index 2 is wrapped with getNullable so the descriptor reports group as nullable; id and
      // type are not.
      return new KSerializer[]{(KSerializer)LongSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE)};
   }

   public IxlaVioInfoApiDto deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(serialDescriptor);
      input.decodeSequentially();
      boolean reading = true;
      // The locals keep their defaults until the matching element is read; the mask, not these
      // values, decides whether the input was complete.
      String type = null;
      String group = null;
      long id = 0L;
      int mask = 0;

      while(reading) {
         // -1 ends the loop; 0, 1 and 2 fill id, type and group; other indexes throw
         // UnknownFieldException.
         int index = input.decodeElementIndex(serialDescriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new UnknownFieldException(index);
                  }

                  // The nullable decode may return null for group; the previous value is passed
                  // along in case the key repeats.
                  group = (String)input.decodeNullableSerializableElement(serialDescriptor, 2, (KSerializer)StringSerializer.INSTANCE, group);
                  mask |= 4;
               } else {
                  type = input.decodeStringElement(serialDescriptor, 1);
                  mask |= 2;
               }
            } else {
               id = input.decodeLongElement(serialDescriptor, 0);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(serialDescriptor);
      // The constructor throws if any of the three bits is missing; for example, mask 3 means
      // group was never read.
      return new IxlaVioInfoApiDto(mask, id, type, group);
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      IxlaVioInfoApiDto dto = (IxlaVioInfoApiDto)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(dto, "value");
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      output.encodeLongElement(serialDescriptor, 0, dto.id);
      output.encodeStringElement(serialDescriptor, 1, dto.type);
      // The nullable encode lets a null group be written, while type goes through the plain string
      // encoder.
      output.encodeNullableSerializableElement(serialDescriptor, 2, (KSerializer)StringSerializer.INSTANCE, dto.group);
      output.endStructure(serialDescriptor);
   }

   public KSerializer[] typeParametersSerializers() {
      // Empty because the class has no type parameters.
      return (KSerializer[])PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
