package app.model;

import hashing.HashUtils;
import td.a_2;
import textutil.DoubleHashHelper;

/**
 * City entry; the id and all four strings take part in equality and hashing.
 */
public final class City {

  public final long id;

  public final String city;

  public final String cityFull;

  public final String code;

  public final String name;
  public City(long id, String city, String cityFull, String code, String name) {
    a_2.p(city, "city");
    a_2.p(cityFull, "cityFull");
    a_2.p(code, "code");
    a_2.p(name, "name");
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
    return this.id == city.id && a_2.i(this.city, city.city) && a_2.i(this.cityFull, city.cityFull) && a_2.i(this.code, city.code) && a_2.i(this.name, city.name);
  }

  @Override
  public final int hashCode() {
    // name is folded in last, matching its place in equals. For id 3 the seed is Long.hashCode(3)
    // * 31 = 93.
    return this.name.hashCode() + HashUtils.hashString(this.code, HashUtils.hashString(this.cityFull, HashUtils.hashString(this.city, Long.hashCode(this.id) * 31, 31), 31), 31);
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
    return DoubleHashHelper.appendField(sb, this.name, ")");
  }
}
