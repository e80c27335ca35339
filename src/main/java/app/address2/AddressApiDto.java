/*
 * Immutable address record with fourteen fields that AddressApiDtoSerializer builds while decoding
 * and reads field by field while encoding. The constructor takes a bit mask of the fields the
 * decoder saw, and it refuses to build the object unless all fourteen bits are set. equals,
 * hashCode and toString all cover the same fourteen fields, so two instances are equal exactly
 * when every field matches.
 */
package app.address2;

import api.dto.CityApiDto;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class AddressApiDto {
   /**
    * Entry point for serialization: Companion.serializer() returns
    * AddressApiDtoSerializer.INSTANCE.
    */
   public static final AddressApiDtoCompanion Companion = new AddressApiDtoCompanion();
   public final long id;
   public final long userId;
   public final long typeId;
   /**
    * Read from and written to the serialized key "street", not "streetCode".
    */
   public final String streetCode;
   public final String number;
   public final String fraction;
   public final String block;
   public final String building;
   public final int level;
   /**
    * Mapped to the serialized key "enter".
    */
   public final int entrance;
   public final String flatOffice;
   public final long regionId;
   public final String searchText;
   /**
    * Nested object that is encoded and decoded with CityApiDtoSerializer.
    */
   public final CityApiDto city;

   /**
    * seen1 carries one bit per field in descriptor index order, from bit 0 for id up to bit 13 for
    * city, as set by AddressApiDtoSerializer.deserialize.
    */
   public AddressApiDto(int seen1, long id, long userId, long typeId, String streetCode, String number, String fraction, String block, String building, int level, int entrance, String flatOffice, long regionId, String searchText, CityApiDto city) {
      // all fourteen properties are required
      if (16383 != (seen1 & 16383)) {
         // The helper throws an exception that lists the missing element names taken from the
         // descriptor. The throw null after it only ends the path, because Java cannot see that
         // the call never returns.
         PluginExceptionsKt.throwMissingFieldException(seen1, 16383, AddressApiDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      // Nothing here checks for null. The string fields and city are expected to be non-null,
      // because hashCode dereferences each of them.
      this.id = id;
      this.userId = userId;
      this.typeId = typeId;
      this.streetCode = streetCode;
      this.number = number;
      this.fraction = fraction;
      this.block = block;
      this.building = building;
      this.level = level;
      this.entrance = entrance;
      this.flatOffice = flatOffice;
      this.regionId = regionId;
      this.searchText = searchText;
      this.city = city;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity returns true at once. Otherwise each field is compared in declaration order, and
      // the first mismatch returns false.
      if (this != other) {
         if (other instanceof AddressApiDto) {
            if (this.id != ((AddressApiDto)other).id) {
               return false;
            }

            if (this.userId != ((AddressApiDto)other).userId) {
               return false;
            }

            if (this.typeId != ((AddressApiDto)other).typeId) {
               return false;
            }

            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
            if (!Intrinsics.areEqual(this.streetCode, ((AddressApiDto)other).streetCode)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.number, ((AddressApiDto)other).number)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.fraction, ((AddressApiDto)other).fraction)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.block, ((AddressApiDto)other).block)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.building, ((AddressApiDto)other).building)) {
               return false;
            }

            if (this.level != ((AddressApiDto)other).level) {
               return false;
            }

            if (this.entrance != ((AddressApiDto)other).entrance) {
               return false;
            }

            if (!Intrinsics.areEqual(this.flatOffice, ((AddressApiDto)other).flatOffice)) {
               return false;
            }

            if (this.regionId != ((AddressApiDto)other).regionId) {
               return false;
            }

            if (!Intrinsics.areEqual(this.searchText, ((AddressApiDto)other).searchText)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.city, ((AddressApiDto)other).city)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int idHash = Long.hashCode(this.id);
      // Folds every field into result = result * 31 + fieldHash, starting from the id hash, and
      // int overflow simply wraps. It calls hashCode on each string and on city directly, so a
      // null in any of them throws NullPointerException.
      return ((((((((((((idHash * 31 + Long.hashCode(this.userId)) * 31 + Long.hashCode(this.typeId)) * 31 + this.streetCode.hashCode()) * 31 + this.number.hashCode()) * 31 + this.fraction.hashCode()) * 31 + this.block.hashCode()) * 31 + this.building.hashCode()) * 31 + Integer.hashCode(this.level)) * 31 + Integer.hashCode(this.entrance)) * 31 + this.flatOffice.hashCode()) * 31 + Long.hashCode(this.regionId)) * 31 + this.searchText.hashCode()) * 31 + this.city.hashCode();
   }

   @Override
   public final String toString() {
      long id = this.id;
      long userId = this.userId;
      long typeId = this.typeId;
      String streetCode = this.streetCode;
      String number = this.number;
      String fraction = this.fraction;
      String block = this.block;
      String building = this.building;
      int level = this.level;
      int entrance = this.entrance;
      String flatOffice = this.flatOffice;
      long regionId = this.regionId;
      String searchText = this.searchText;
      CityApiDto city = this.city;
      // Produces text such as AddressApiDto(id=1, userId=2, ..., city=...), with fields in
      // declaration order; null strings print as null.
      return "AddressApiDto(id=" + id + ", userId=" + userId + ", typeId=" + typeId + ", streetCode=" + streetCode + ", number=" + number + ", fraction=" + fraction + ", block=" + block + ", building=" + building + ", level=" + level + ", entrance=" + entrance + ", flatOffice=" + flatOffice + ", regionId=" + regionId + ", searchText=" + searchText + ", city=" + city + ")";
   }
}
