/*
 * Immutable value type for a deep link with an id, required link, title and description strings,
 * and four optional Long fields for creation and update times and actors. The constructor throws
 * if any of the three strings is null, and the Long fields may be null. Equality, hashing and text
 * form cover all eight fields in declaration order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLink {

  public final long id;

  public final String link;

  public final String title;

  public final String description;

  public final Long createdAt;

  public final Long updatedAt;

  public final Long createdBy;

  public final Long updatedBy;
  /**
   * Only link, title and description are checked. The four boxed Long parameters accept null,
   * which callers can use when a value is absent.
   */
  public DeepLink(long id, String link, String title, String description, Long createdAt, Long updatedAt, Long createdBy, Long updatedBy) {
    Intrinsics.checkNotNullParameter(link, "link");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(description, "description");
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
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DeepLink)) {
      return false;
    }
    DeepLink deepLink = (DeepLink) obj;
    // Strings and boxed Longs are compared with areEqual, so two links with the same id and text
    // but one having createdAt null and the other set are not equal.
    return this.id == deepLink.id && Intrinsics.areEqual(this.link, deepLink.link) && Intrinsics.areEqual(this.title, deepLink.title) && Intrinsics.areEqual(this.description, deepLink.description) && Intrinsics.areEqual(this.createdAt, deepLink.createdAt) && Intrinsics.areEqual(this.updatedAt, deepLink.updatedAt) && Intrinsics.areEqual(this.createdBy, deepLink.createdBy) && Intrinsics.areEqual(this.updatedBy, deepLink.updatedBy);
  }

  @Override
  public final int hashCode() {
    // The three required strings are folded unconditionally. Each nullable Long afterwards adds 0
    // when absent, keeping the 31-multiplier chain intact.
    int iHashString = (((Long.hashCode(this.id) * 31 + this.link.hashCode()) * 31 + this.title.hashCode()) * 31 + this.description.hashCode()) * 31;
    Long l = this.createdAt;
    int iHashCode = (iHashString + (l == null ? 0 : l.hashCode())) * 31;
    Long l2 = this.updatedAt;
    int iHashCode2 = (iHashCode + (l2 == null ? 0 : l2.hashCode())) * 31;
    Long l3 = this.createdBy;
    int iHashCode3 = (iHashCode2 + (l3 == null ? 0 : l3.hashCode())) * 31;
    Long l4 = this.updatedBy;
    return iHashCode3 + (l4 != null ? l4.hashCode() : 0);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("DeepLink(id=");
    sb.append(this.id);
    sb.append(", link=");
    sb.append(this.link);
    sb.append(", title=");
    sb.append(this.title);
    sb.append(", description=");
    sb.append(this.description);
    sb.append(", createdAt=");
    // A null timestamp or actor id appears as the text null in the output.
    sb.append(this.createdAt);
    sb.append(", updatedAt=");
    sb.append(this.updatedAt);
    sb.append(", createdBy=");
    sb.append(this.createdBy);
    sb.append(", updatedBy=");
    sb.append(this.updatedBy);
    sb.append(")");
    return sb.toString();
  }
}
