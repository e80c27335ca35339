/*
 * Converts AddressApiDto to and from any kotlinx.serialization format through one shared instance
 * and one static descriptor. The static initializer registers fourteen required element names, and
 * their positions are the indices used by childSerializers, deserialize and serialize, so all
 * three must keep the same order. deserialize reads elements in whatever order the decoder reports
 * them, records each one in a bit mask, and hands the mask to the AddressApiDto constructor, which
 * rejects incomplete input. serialize writes all fourteen elements in index order.
 */
package app.address2;

import api.dto.CityApiDtoSerializer;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import api.dto.CityApiDto;

import kotlin.jvm.internal.Intrinsics;

public final class AddressApiDtoSerializer implements GeneratedSerializer {
   /**
    * Assigned in the static block before the descriptor is built, because the descriptor
    * constructor takes this instance.
    */
   public static final AddressApiDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, CityApiDtoSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = AddressApiDtoSerializer.descriptor;
      // beginStructure opens the object, and the endStructure call after the loop closes it.
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      compositeDecoder.decodeSequentially();
      // Locals start at zero or null. Any field that stays unset leaves its bit clear in seen1,
      // and the constructor then reports it.
      int seen1 = 0;
      long id = 0L;
      long userId = 0L;
      String streetCode = null;
      String number = null;
      String fraction = null;
      String block = null;
      String building = null;
      long typeId = 0L;
      int level = 0;
      int entrance = 0;
      String flatOffice = null;
      String searchText = null;
      CityApiDto city = null;
      boolean reading = true;
      long regionId = 0L;

      while (reading) {
         // The decoder returns the index of the next element it finds, or -1 when the object has
         // no more elements.
         int index = compositeDecoder.decodeElementIndex(descriptor);
         switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               id = compositeDecoder.decodeLongElement(descriptor, 0);
               // Each case sets the bit 1 << index, so id sets 1 and city sets 8192. A key that
               // appears twice just overwrites the earlier value, because its bit is already set.
               seen1 |= 1;
               continue;
            case 1:
               userId = compositeDecoder.decodeLongElement(descriptor, 1);
               seen1 |= 2;
               continue;
            case 2:
               typeId = compositeDecoder.decodeLongElement(descriptor, 2);
               seen1 |= 4;
               continue;
            case 3:
               streetCode = compositeDecoder.decodeStringElement(descriptor, 3);
               seen1 |= 8;
               continue;
            case 4:
               number = compositeDecoder.decodeStringElement(descriptor, 4);
               seen1 |= 16;
               continue;
            case 5:
               fraction = compositeDecoder.decodeStringElement(descriptor, 5);
               seen1 |= 32;
               continue;
            case 6:
               block = compositeDecoder.decodeStringElement(descriptor, 6);
               seen1 |= 64;
               continue;
            case 7:
               building = compositeDecoder.decodeStringElement(descriptor, 7);
               seen1 |= 128;
               continue;
            case 8:
               level = compositeDecoder.decodeIntElement(descriptor, 8);
               seen1 |= 256;
               continue;
            case 9:
               entrance = compositeDecoder.decodeIntElement(descriptor, 9);
               seen1 |= 512;
               continue;
            case 10:
               flatOffice = compositeDecoder.decodeStringElement(descriptor, 10);
               seen1 |= 1024;
               continue;
            case 11:
               regionId = compositeDecoder.decodeLongElement(descriptor, 11);
               seen1 |= 2048;
               continue;
            case 12:
               searchText = compositeDecoder.decodeStringElement(descriptor, 12);
               seen1 |= 4096;
               continue;
            case 13:
               // The current city value is passed as the previous value, so it is null the first
               // time and holds the earlier decoded object when the key repeats.
               city = (CityApiDto)compositeDecoder.decodeSerializableElement(descriptor, 13, CityApiDtoSerializer.INSTANCE, city);
               seen1 |= 8192;
               continue;
            default:
               // An index outside 0-13 cannot be mapped to a field, so decoding stops here.
               throw new UnknownFieldException(index);
         }
      }

      compositeDecoder.endStructure(descriptor);
      // Example: input without the enter key gives seen1 = 16383 - 512 = 15871, so the constructor
      // throws a missing-field exception instead of returning.
      return new AddressApiDto(seen1, id, userId, typeId, streetCode, number, fraction, block, building, level, entrance, flatOffice, regionId, searchText, city);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      // This is the same descriptor the AddressApiDto constructor uses to name missing fields.
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      AddressApiDto value = (AddressApiDto)obj;
      // Both arguments are checked first, so a null encoder or value throws before anything is
      // written.
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = AddressApiDtoSerializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      // Elements go out in index order 0 to 13, matching the descriptor; streetCode is written
      // under "street" and entrance under "enter".
      compositeEncoder.encodeLongElement(descriptor, 0, value.id);
      compositeEncoder.encodeLongElement(descriptor, 1, value.userId);
      compositeEncoder.encodeLongElement(descriptor, 2, value.typeId);
      compositeEncoder.encodeStringElement(descriptor, 3, value.streetCode);
      compositeEncoder.encodeStringElement(descriptor, 4, value.number);
      compositeEncoder.encodeStringElement(descriptor, 5, value.fraction);
      compositeEncoder.encodeStringElement(descriptor, 6, value.block);
      compositeEncoder.encodeStringElement(descriptor, 7, value.building);
      compositeEncoder.encodeIntElement(descriptor, 8, value.level);
      compositeEncoder.encodeIntElement(descriptor, 9, value.entrance);
      compositeEncoder.encodeStringElement(descriptor, 10, value.flatOffice);
      compositeEncoder.encodeLongElement(descriptor, 11, value.regionId);
      compositeEncoder.encodeStringElement(descriptor, 12, value.searchText);
      compositeEncoder.encodeSerializableElement(descriptor, 13, CityApiDtoSerializer.INSTANCE, value.city);
      compositeEncoder.endStructure(descriptor);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // AddressApiDto has no type parameters, so there are no serializers to supply.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      AddressApiDtoSerializer instance = new AddressApiDtoSerializer();
      INSTANCE = instance;
      // Fourteen is the element count, and the serial name given here is the one the descriptor
      // reports, including in missing-field errors.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.data.dto.address.AddressApiDto", instance, 14);
      // Each addElement call fixes the next index and its serialized key. The false flag marks the
      // element as not optional, so every key must be present when decoding.
      generatedDescriptor.addElement("id", false);
      generatedDescriptor.addElement("user_id", false);
      generatedDescriptor.addElement("type_id", false);
      generatedDescriptor.addElement("street", false);
      generatedDescriptor.addElement("number", false);
      generatedDescriptor.addElement("fraction", false);
      generatedDescriptor.addElement("block", false);
      generatedDescriptor.addElement("building", false);
      generatedDescriptor.addElement("level", false);
      generatedDescriptor.addElement("enter", false);
      generatedDescriptor.addElement("flat_office", false);
      generatedDescriptor.addElement("region_id", false);
      generatedDescriptor.addElement("search_text", false);
      generatedDescriptor.addElement("city", false);
      descriptor = generatedDescriptor;
   }
}
