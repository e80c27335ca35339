/*
 * Wraps one page of API results: the total count, the page size, the number of pages and the items
 * of type T. Instances are decoded by PaginationApiResponseSerializer, which is built per element
 * type, and then passed through the mask-checking constructor. The equals, hashCode and toString
 * methods cover all four fields.
 */
package api.dto;

import kotlinx.serialization.Serializable;
import java.util.List;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class PaginationApiResponse<T> {

   public static final PaginationApiResponseCompanion Companion = new PaginationApiResponseCompanion();
   /**
    * A class-level descriptor with no owning serializer, which the constructor uses to name
    * missing fields. Its four element names must stay in step with the ones
    * PaginationApiResponseSerializer registers.
    */
   public static final PluginGeneratedSerialDescriptor descriptor;
   public final int count;
   public final int perPage;
   public final int pages;
   public final List<T> data;

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.data.dto.PaginationApiResponse", null, 4);
      serialDescriptor.addElement("count", false);
      serialDescriptor.addElement("per_page", false);
      serialDescriptor.addElement("pages", false);
      serialDescriptor.addElement("data", false);
      descriptor = serialDescriptor;
   }

   /**
    * Bits 1, 2, 4 and 8 mark count, perPage, pages and data. For example, a reply with no data key
    * yields 7, and 7 & 15 = 7 fails the check, so no page object exists without its list.
    */
   public PaginationApiResponse(int bitMask, int count, int perPage, int pages, List<T> data) {
      // every field is required; the helper throws for the missing ones
      if (15 != (bitMask & 0xf)) {
         PluginExceptionsKt.throwMissingFieldException(bitMask, 15, descriptor);
         throw null;
      }
      this.count = count;
      this.perPage = perPage;
      this.pages = pages;
      this.data = data;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PaginationApiResponse)) {
         return false;
      } else {
         PaginationApiResponse otherResponse = (PaginationApiResponse)other;
         if (this.count != otherResponse.count) {
            return false;
         } else if (this.perPage != otherResponse.perPage) {
            return false;
         } else if (this.pages != otherResponse.pages) {
            return false;
         } else {
            // The list is compared with List.equals, so two pages match only when their items are
            // equal and in the same order.
            return Intrinsics.areEqual(this.data, otherResponse.data);
         }
      }
   }

   @Override
   public int hashCode() {
      int countHash = Integer.hashCode(this.count) * 31;
      int perPageHash = (countHash + Integer.hashCode(this.perPage)) * 31;
      int pagesHash = (perPageHash + Integer.hashCode(this.pages)) * 31;
      // data is added after the three ints are folded in, and it must be non-null.
      return this.data.hashCode() + pagesHash;
   }

   @Override
   public String toString() {
      int count = this.count;
      int perPage = this.perPage;
      int pages = this.pages;
      List data = this.data;
      StringBuilder builder = new StringBuilder("PaginationApiResponse(count=");
      builder.append(count).append(", perPage=").append(perPage).append(", pages=").append(pages).append(", data=").append(data).append(")");
      return builder.toString();
   }
}
