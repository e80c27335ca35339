/*
 * Immutable value type for a city with an id and four required strings: city, cityFull, code and
 * name. The constructor throws on any null string, and equality, hashing and text form cover all
 * five fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class City {

  public final long id;

  public final String city;

  public final String cityFull;

  public final String code;

  public final String name;
  public City(long id, String city, String cityFull, String code, String name) {
    Intrinsics.checkNotNullParameter(city, "city");
    Intrinsics.checkNotNullParameter(cityFull, "cityFull");
    Intrinsics.checkNotNullParameter(code, "code");
    Intrinsics.checkNotNullParameter(name, "name");
    this.id = id;
    this.city = city;
    this.cityFull = cityFull;
    this.code = code;
    this.name = name;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof City)) {
      return false;
    }
    City city = (City) obj;
    return this.id == city.id && Intrinsics.areEqual(this.city, city.city) && Intrinsics.areEqual(this.cityFull, city.cityFull) && Intrinsics.areEqual(this.code, city.code) && Intrinsics.areEqual(this.name, city.name);
  }

  @Override
  public final int hashCode() {
    // Uses the same 31-multiplier fold as the other models, written inside out: ((((id*31 +
    // city)*31 + cityFull)*31 + code)*31) + name. Because each earlier field is multiplied again
    // at every later step, changing the order of the terms changes every hash.
    return this.name.hashCode() + (((Long.hashCode(this.id) * 31 + this.city.hashCode()) * 31 + this.cityFull.hashCode()) * 31 + this.code.hashCode()) * 31;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("City(id=");
    sb.append(this.id);
    sb.append(", city=");
    sb.append(this.city);
    sb.append(", cityFull=");
    sb.append(this.cityFull);
    sb.append(", code=");
    sb.append(this.code);
    sb.append(", name=");
    return sb.append(this.name).append(")").toString();
  }
}
