package app.contract;

import animation.HashCombiner;
import hashing.HashUtils;
import td.a_2;
import textutil.DoubleHashHelper;

/**
 * Contract record; equals and hashCode both cover all five fields, so a field added to one must be
 * added to the other.
 */
public final class Contract {

  public final long id;

  public final long connectionId;

  public final String url;

  public final String name;

  public final long date;
  public Contract(long id, long connectionId, String url, String name, long date) {
    a_2.p(url, "url");
    a_2.p(name, "name");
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
    return this.id == contract.id && this.connectionId == contract.connectionId && a_2.i(this.url, contract.url) && a_2.i(this.name, contract.name) && this.date == contract.date;
  }

  @Override
  public final int hashCode() {
    // Fields are mixed in the order equals compares them. For id 5 the seed is Long.hashCode(5) *
    // 31 = 155.
    int iHashString = HashUtils.hashString(this.name, HashUtils.hashString(this.url, HashCombiner.hashLong(this.connectionId, Long.hashCode(this.id) * 31, 31), 31), 31);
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
    return DoubleHashHelper.appendField(sb, this.date, ")");
  }
}
