/*
 * Holds one city record from an API payload: a numeric id and four strings. CityApiDtoSerializer
 * decodes the fields, records which ones it saw in a bit mask and passes both to the constructor
 * here. The equals, hashCode and toString methods compare, hash and print all five fields.
 */
package api.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class CityApiDto {

   public static final CityApiDtoCompanion Companion = new CityApiDtoCompanion();
   public final long id;
   public final String city;
   public final String cityFull;
   public final String code;
   public final String name;

   /**
    * Bit k of bitMask marks element k as decoded: id=1, city=2, cityFull=4, code=8, name=16. For
    * example, input without name yields 15, and 15 & 31 = 15, not 31, so construction fails and no
    * object is built.
    */
   public CityApiDto(int bitMask, long id, String city, String cityFull, String code, String name) {
      // every field is required; the helper throws for the missing ones
      if (31 != (bitMask & 0x1f)) {
         PluginExceptionsKt.throwMissingFieldException(bitMask, 31, CityApiDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.id = id;
      this.city = city;
      this.cityFull = cityFull;
      this.code = code;
      this.name = name;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CityApiDto)) {
         return false;
      } else {
         CityApiDto otherDto = (CityApiDto)other;
         if (this.id != otherDto.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.city, otherDto.city)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cityFull, otherDto.cityFull)) {
            return false;
         } else if (!Intrinsics.areEqual(this.code, otherDto.code)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.name, otherDto.name);
         }
      }
   }

   @Override
   public int hashCode() {
      // This is the usual multiply-by-31 chain over the fields in declaration order. The string
      // fields are dereferenced directly, so hashCode expects all four to be non-null.
      int idHash = Long.hashCode(this.id) * 31;
      int cityHash = (idHash + this.city.hashCode()) * 31;
      int cityFullHash = (cityHash + this.cityFull.hashCode()) * 31;
      int codeHash = (cityFullHash + this.code.hashCode()) * 31;
      return codeHash + this.name.hashCode();
   }

   @Override
   public String toString() {
      return (new StringBuilder("CityApiDto(id=")).append(this.id).append(", city=").append(this.city).append(", cityFull=").append(this.cityFull).append(", code=").append(this.code).append(", name=").append(this.name).append(")").toString();
   }
}
