/*
 * Immutable value type for a link with an id, a required type, and an optional deep link id,
 * optional http link text and optional DeepLink object. Equality, hashing and text form cover all
 * five fields. Only type is checked for null at construction.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppLink {

  public final long id;

  public final AppLinkType type;

  public final Long deepLinkId;

  public final String httpLink;

  public final DeepLink deepLink;
  public AppLink(long id, AppLinkType type, Long deepLinkId, String httpLink, DeepLink deepLink) {
    Intrinsics.checkNotNullParameter(type, "type");
    this.id = id;
    this.type = type;
    this.deepLinkId = deepLinkId;
    this.httpLink = httpLink;
    this.deepLink = deepLink;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AppLink)) {
      return false;
    }
    AppLink appLink = (AppLink) obj;
    // type is compared by reference with ==. The nullable fields use areEqual, which counts two
    // nulls as equal, and deepLink compares through DeepLink.equals.
    return this.id == appLink.id && this.type == appLink.type && Intrinsics.areEqual(this.deepLinkId, appLink.deepLinkId) && Intrinsics.areEqual(this.httpLink, appLink.httpLink) && Intrinsics.areEqual(this.deepLink, appLink.deepLink);
  }

  @Override
  public final int hashCode() {
    // Starts from id*31 plus the type hash, then folds each optional field with 31. A null field
    // adds 0, so a link with no deep link, no http link and no DeepLink differs only by id and
    // type.
    int iHashCode = (this.type.hashCode() + (Long.hashCode(this.id) * 31)) * 31;
    Long l = this.deepLinkId;
    int iHashCode2 = (iHashCode + (l == null ? 0 : l.hashCode())) * 31;
    String str = this.httpLink;
    int iHashCode3 = (iHashCode2 + (str == null ? 0 : str.hashCode())) * 31;
    DeepLink deepLink = this.deepLink;
    return iHashCode3 + (deepLink != null ? deepLink.hashCode() : 0);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("AppLink(id=");
    sb.append(this.id);
    sb.append(", type=");
    sb.append(this.type);
    sb.append(", deepLinkId=");
    sb.append(this.deepLinkId);
    sb.append(", httpLink=");
    sb.append(this.httpLink);
    sb.append(", deepLink=");
    sb.append(this.deepLink);
    sb.append(")");
    return sb.toString();
  }
}
