/*
 * Immutable value type for a button with a required body text, an id for its app link, an optional
 * AppLink object, a creator id and an optional updater id. Equality, hashing and text form cover
 * all six fields. Only body is checked for null at construction; appLink and updatedBy may be
 * null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ActionButton {

  public final long id;

  public final String body;

  public final long appLinkId;

  public final AppLink appLink;

  public final long createdBy;

  public final Long updatedBy;
  public ActionButton(long id, String body, long appLinkId, AppLink appLink, long createdBy, Long updatedBy) {
    Intrinsics.checkNotNullParameter(body, "body");
    this.id = id;
    this.body = body;
    this.appLinkId = appLinkId;
    this.appLink = appLink;
    this.createdBy = createdBy;
    this.updatedBy = updatedBy;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ActionButton)) {
      return false;
    }
    ActionButton actionButton = (ActionButton) obj;
    // appLink and updatedBy go through the null-safe areEqual. Comparing appLink calls
    // AppLink.equals, which in turn compares DeepLink values, so two buttons match only when their
    // whole link chain matches.
    return this.id == actionButton.id && Intrinsics.areEqual(this.body, actionButton.body) && this.appLinkId == actionButton.appLinkId && Intrinsics.areEqual(this.appLink, actionButton.appLink) && this.createdBy == actionButton.createdBy && Intrinsics.areEqual(this.updatedBy, actionButton.updatedBy);
  }

  @Override
  public final int hashCode() {
    int iHashString = (Long.hashCode(this.id) * 31 + this.body.hashCode()) * 31;
    // A null appLink or updatedBy contributes 0 instead of failing. Each step multiplies by 31
    // before adding; for example, id 2 gives Long.hashCode(2) = 2, then 2*31 plus the body hash.
    int iHashCode = ((iHashString + Long.hashCode(this.appLinkId)) * 31 + (this.appLink == null ? 0 : this.appLink.hashCode())) * 31;
    long j = this.createdBy;
    return (iHashCode + Long.hashCode(j)) * 31 + (this.updatedBy == null ? 0 : this.updatedBy.hashCode());
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("ActionButton(id=");
    sb.append(this.id);
    sb.append(", body=");
    sb.append(this.body);
    sb.append(", appLinkId=");
    sb.append(this.appLinkId);
    sb.append(", appLink=");
    // A null appLink or updatedBy is printed as the text null by StringBuilder.append.
    sb.append(this.appLink);
    sb.append(", createdBy=");
    sb.append(this.createdBy);
    sb.append(", updatedBy=");
    sb.append(this.updatedBy);
    sb.append(")");
    return sb.toString();
  }
}
