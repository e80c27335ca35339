/*
 * Immutable record of an id, a type string and a group string that may be null, as decoded by
 * IxlaVioInfoApiDtoSerializer. equals, hashCode and toString cover all three fields, and each of
 * them tolerates a null group.
 */
package ixlavio;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;


import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class IxlaVioInfoApiDto {
   public static final IxlaVioInfoApiDtoCompanion Companion = new IxlaVioInfoApiDtoCompanion();
   public final long id;
   public final String type;
   public final String group;

   // Used by the serializer; each bit of the mask marks a decoded field.
   public IxlaVioInfoApiDto(int mask, long id, String type, String group) {
      // 7 is binary 111, for id, type and group. group must still appear in the input even though
      // its value may be null; its bit records that the element was read, not that the value is
      // non-null.
      if (7 != (mask & 7)) {
         PluginExceptionsKt.throwMissingFieldException(mask, 7, IxlaVioInfoApiDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.id = id;
         this.type = type;
         this.group = group;
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IxlaVioInfoApiDto)) {
         return false;
      } else {
         IxlaVioInfoApiDto dto = (IxlaVioInfoApiDto)other;
         // id is compared as a primitive; type and group go through areEqual, which treats two
         // null groups as equal.
         if (this.id != dto.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, dto.type)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.group, dto.group);
         }
      }
   }

   public int hashCode() {
      int result = (Long.hashCode(this.id) * 31 + this.type.hashCode()) * 31;
      int groupHash;
      // A null group contributes 0. For id 1, type "a" and a null group: (1*31+97)*31 is 3968,
      // plus 0 gives 3968.
      if (this.group == null) {
         groupHash = 0;
      } else {
         groupHash = this.group.hashCode();
      }

      return result + groupHash;
   }

   public String toString() {
      StringBuilder builder = (new StringBuilder("IxlaVioInfoApiDto(id=")).append(this.id).append(", type=").append(this.type).append(", group=");
      String group = this.group;
      // A null group is appended as the text null.
      builder.append(group).append(")");
      return builder.toString();
   }
}
