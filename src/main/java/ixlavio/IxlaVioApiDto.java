/*
 * Immutable pair of an IxlaVioInfoApiDto and a list of service entries, decoded by
 * IxlaVioApiDtoSerializer. Its static block holds the list serializer that the serializer's
 * childSerializers, deserialize and serialize all read from typeSerializers[1]. The same list
 * serializer therefore handles both directions.
 */
package ixlavio;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.List;

import service2.ServiceApiDtoSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class IxlaVioApiDto {
   public static final IxlaVioApiDtoCompanion Companion;
   /**
    * Indexed like the descriptor. Slot 0 is null because the info element uses
    * IxlaVioInfoApiDtoSerializer directly.
    */
   public static final KSerializer[] typeSerializers;
   public final IxlaVioInfoApiDto info;
   public final List services;

   static {
      IxlaVioApiDtoCompanion companion = new IxlaVioApiDtoCompanion();
      Companion = companion;
      // Slot 1 wraps ServiceApiDtoSerializer in ArrayListSerializer, so services decodes as a list
      // of those entries.
      typeSerializers = new KSerializer[]{(KSerializer)null, (KSerializer)(new ArrayListSerializer((KSerializer)ServiceApiDtoSerializer.INSTANCE))};
   }

   // Used by the serializer; each bit of the mask marks a decoded field.
   public IxlaVioApiDto(int mask, IxlaVioInfoApiDto info, List services) {
      // 3 is binary 11: bit 1 is info and bit 2 is services. Both elements must have been read;
      // for example, a mask of 1 means services was absent, and the constructor throws.
      if (3 != (mask & 3)) {
         PluginExceptionsKt.throwMissingFieldException(mask, 3, IxlaVioApiDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.info = info;
         this.services = services;
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IxlaVioApiDto)) {
         return false;
      } else {
         IxlaVioApiDto dto = (IxlaVioApiDto)other;
         if (!Intrinsics.areEqual(this.info, dto.info)) {
            return false;
         } else {
            // List equality compares elements pairwise in order, so the same services in a
            // different order do not compare equal.
            return Intrinsics.areEqual(this.services, dto.services);
         }
      }
   }

   public int hashCode() {
      // The list's hashCode also depends on element order, consistent with equals.
      return this.info.hashCode() * 31 + this.services.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("IxlaVioApiDto(info=");
      builder.append(this.info);
      builder.append(", services=");
      builder.append(this.services);
      builder.append(")");
      return builder.toString();
   }
}
