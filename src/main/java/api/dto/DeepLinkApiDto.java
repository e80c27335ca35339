/*
 * Holds one deep-link record from an API payload: a numeric id, three strings and four nullable
 * Long audit values. DeepLinkApiDtoSerializer decodes the eight elements, tracks which were
 * present in a bit mask and passes it to the constructor here, which refuses incomplete input. The
 * equals, hashCode and toString methods then cover all eight fields.
 */
package api.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class DeepLinkApiDto {

   public static final DeepLinkApiDtoCompanion Companion = new DeepLinkApiDtoCompanion();
   public final long id;
   public final String link;
   public final String title;
   public final String description;
   public final Long createdAt;
   public final Long updatedAt;
   public final Long createdBy;
   public final Long updatedBy;

   /**
    * Bits 1, 2, 4 and 8 stand for id, link, title and description; bits 16, 32, 64 and 128 stand
    * for createdAt, updatedAt, createdBy and updatedBy. The four Longs may be null yet are still
    * required: an explicit null sets its bit, but an absent key does not. For example, input
    * lacking updated_by gives 127, which fails the 255 check.
    */
   public DeepLinkApiDto(int bitMask, long id, String link, String title, String description, Long createdAt, Long updatedAt, Long createdBy, Long updatedBy) {
      // every field is required; the helper throws for the missing ones
      if (255 != (bitMask & 0xff)) {
         PluginExceptionsKt.throwMissingFieldException(bitMask, 255, DeepLinkApiDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.id = id;
      this.link = link;
      this.title = title;
      this.description = description;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.createdBy = createdBy;
      this.updatedBy = updatedBy;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeepLinkApiDto)) {
         return false;
      } else {
         DeepLinkApiDto otherDto = (DeepLinkApiDto)other;
         // Ids are compared as primitives. The remaining fields use a null-tolerant equality, so
         // two null timestamps count as equal.
         if (this.id != otherDto.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.link, otherDto.link)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, otherDto.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, otherDto.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdAt, otherDto.createdAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.updatedAt, otherDto.updatedAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdBy, otherDto.createdBy)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.updatedBy, otherDto.updatedBy);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines fields with the usual multiply-by-31 chain. The three strings are hashed directly
      // and so must be non-null, while each nullable Long contributes 0 when it is null.
      int idHash = Long.hashCode(this.id) * 31;
      int linkHash = (idHash + this.link.hashCode()) * 31;
      int titleHash = (linkHash + this.title.hashCode()) * 31;
      int descriptionHash = (titleHash + this.description.hashCode()) * 31;
      Long createdAt = this.createdAt;
      int createdAtHash = (descriptionHash + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
      Long updatedAt = this.updatedAt;
      int updatedAtHash = (createdAtHash + (updatedAt == null ? 0 : updatedAt.hashCode())) * 31;
      Long createdBy = this.createdBy;
      int createdByHash = (updatedAtHash + (createdBy == null ? 0 : createdBy.hashCode())) * 31;
      Long updatedBy = this.updatedBy;
      return createdByHash + (updatedBy != null ? updatedBy.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Null audit values are printed as the text null.
      StringBuilder builder = new StringBuilder("DeepLinkApiDto(id=");
      builder.append(this.id).append(", link=").append(this.link).append(", title=").append(this.title).append(", description=").append(this.description).append(", createdAt=").append(this.createdAt).append(", updatedAt=").append(this.updatedAt).append(", createdBy=").append(this.createdBy).append(", updatedBy=").append(this.updatedBy).append(")");
      return builder.toString();
   }
}
