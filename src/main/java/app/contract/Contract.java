/*
 * Immutable value type holding an id, the id of a connection, a url, a name and a long date.
 * Equality, hashing and text form cover all five fields in that order. The constructor throws if
 * url or name is null, so later code can call methods on them without null checks.
 */
package app.contract;

import kotlin.jvm.internal.Intrinsics;

public final class Contract {

  public final long id;

  public final long connectionId;

  public final String url;

  public final String name;

  public final long date;
  public Contract(long id, long connectionId, String url, String name, long date) {
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(name, "name");
    this.id = id;
    this.connectionId = connectionId;
    this.url = url;
    this.name = name;
    this.date = date;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Contract)) {
      return false;
    }
    Contract contract = (Contract) obj;
    // Both ids and date are compared as primitives. url and name go through areEqual, which is
    // null-safe, though the constructor already rejects nulls.
    return this.id == contract.id && this.connectionId == contract.connectionId && Intrinsics.areEqual(this.url, contract.url) && Intrinsics.areEqual(this.name, contract.name) && this.date == contract.date;
  }

  @Override
  public final int hashCode() {
    // Folds the fields left to right as h = h*31 + fieldHash; for example, id 1 and connectionId 2
    // start at 1*31+2 = 33 before url is mixed in. date is added last with no further multiply.
    int iHashString = (((Long.hashCode(this.id) * 31 + Long.hashCode(this.connectionId)) * 31 + this.url.hashCode()) * 31 + this.name.hashCode()) * 31;
    long j = this.date;
    return Long.hashCode(j) + iHashString;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("Contract(id=");
    sb.append(this.id);
    sb.append(", connectionId=");
    sb.append(this.connectionId);
    sb.append(", url=");
    sb.append(this.url);
    sb.append(", name=");
    sb.append(this.name);
    sb.append(", date=");
    return sb.append(this.date).append(")").toString();
  }
}
