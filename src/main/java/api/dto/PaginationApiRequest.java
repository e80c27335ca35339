/*
 * Describes which page of a list to ask an API for: the page size and the page number. Code builds
 * it with the two-argument constructor, and PaginationApiRequestSerializer turns it into the
 * per_page and page_number keys. When decoding, the serializer uses the mask constructor, which
 * demands both values.
 */
package api.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PaginationApiRequest {

   public static final PaginationApiRequestCompanion Companion = new PaginationApiRequestCompanion();
   public final int perPage;
   public final int pageNumber;

   /**
    * Bit 1 is perPage and bit 2 is pageNumber. For example, input with only per_page gives mask 1,
    * and 1 & 3 = 1 fails the check.
    */
   public PaginationApiRequest(int bitMask, int perPage, int pageNumber) {
      // both fields are required; the helper throws for the missing ones
      if (3 != (bitMask & 3)) {
         PluginExceptionsKt.throwMissingFieldException(bitMask, 3, PaginationApiRequestSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.perPage = perPage;
      this.pageNumber = pageNumber;
   }

   /**
    * Applies no checks, so zero or negative values pass through unchanged.
    */
   public PaginationApiRequest(int perPage, int pageNumber) {
      this.perPage = perPage;
      this.pageNumber = pageNumber;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PaginationApiRequest)) {
         return false;
      } else {
         PaginationApiRequest otherRequest = (PaginationApiRequest)other;
         if (this.perPage != otherRequest.perPage) {
            return false;
         } else {
            return this.pageNumber == otherRequest.pageNumber;
         }
      }
   }

   @Override
   public int hashCode() {
      // For example, perPage 20 and pageNumber 3 hash to 20 * 31 + 3 = 623.
      int perPageHash = Integer.hashCode(this.perPage) * 31;
      int pageNumber = this.pageNumber;
      return perPageHash + Integer.hashCode(pageNumber);
   }

   @Override
   public String toString() {
      return new StringBuilder("PaginationApiRequest(perPage=").append(this.perPage).append(", pageNumber=").append(this.pageNumber).append(")").toString();
   }
}
