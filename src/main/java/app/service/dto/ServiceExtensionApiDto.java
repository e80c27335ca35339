/*
 * Immutable record of seven fields describing a service extension, built through the mask-checking
 * constructor that ServiceExtensionApiDtoSerializer calls while decoding. description is the only
 * field allowed to hold null, and hashCode dereferences the other reference fields directly. The
 * static serializers array lets the serializer fetch the attributes serializer by element index.
 * equals, hashCode and toString cover all seven fields.
 */
package app.service.dto;

import app.service.ServiceAttributesApiDto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ServiceExtensionApiDto {
   public static final ServiceExtensionApiDtoCompanion Companion = new ServiceExtensionApiDtoCompanion();
   /**
    * Indexed by element position. Only index 6 (attributes) needs a serializer from outside; the
    * null slots are elements the serializer handles with built-in serializers.
    */
   public static final KSerializer[] serializers = new KSerializer[]{null, null, null, null, null, null, ServiceAttributesApiDto.Companion.serializer()};
   public final long id;
   public final String title;
   /**
    * Nullable: the key must still appear when decoding, but its value may be null.
    */
   public final String description;
   public final long serviceId;
   public final long createdBy;
   public final String serviceType;
   public final ServiceAttributesApiDto attributes;

   public ServiceExtensionApiDto(int seen1, long id, String title, String description, long serviceId, long createdBy, String serviceType, ServiceAttributesApiDto attributes) {
      // all seven properties are required
      if (127 != (seen1 & 127)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 127, ServiceExtensionApiDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.id = id;
      this.title = title;
      this.description = description;
      this.serviceId = serviceId;
      this.createdBy = createdBy;
      this.serviceType = serviceType;
      this.attributes = attributes;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ServiceExtensionApiDto) {
            if (this.id != ((ServiceExtensionApiDto)other).id) {
               return false;
            }

            if (!Intrinsics.areEqual(this.title, ((ServiceExtensionApiDto)other).title)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.description, ((ServiceExtensionApiDto)other).description)) {
               return false;
            }

            if (this.serviceId != ((ServiceExtensionApiDto)other).serviceId) {
               return false;
            }

            if (this.createdBy != ((ServiceExtensionApiDto)other).createdBy) {
               return false;
            }

            if (!Intrinsics.areEqual(this.serviceType, ((ServiceExtensionApiDto)other).serviceType)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.attributes, ((ServiceExtensionApiDto)other).attributes)) {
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
      int result = (idHash * 31 + this.title.hashCode()) * 31;
      String description = this.description;
      // A null description adds 0 to the multiply-by-31 chain. The other reference fields are
      // dereferenced directly, so they must be non-null.
      result = ((result + (description != null ? description.hashCode() : 0)) * 31 + Long.hashCode(this.serviceId)) * 31;
      int createdByHash = Long.hashCode(this.createdBy);
      return ((result + createdByHash) * 31 + this.serviceType.hashCode()) * 31 + this.attributes.hashCode();
   }

   @Override
   public final String toString() {
      long id = this.id;
      String title = this.title;
      String description = this.description;
      long serviceId = this.serviceId;
      long createdBy = this.createdBy;
      String serviceType = this.serviceType;
      ServiceAttributesApiDto attributes = this.attributes;
      // Prints all seven fields in declaration order, and shows a null description as null.
      return "ServiceExtensionApiDto(id=" + id + ", title=" + title + ", description=" + description + ", serviceId=" + serviceId + ", createdBy=" + createdBy + ", serviceType=" + serviceType + ", attributes=" + attributes + ")";
   }
}
