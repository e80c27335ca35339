/*
 * Immutable value grouping a login, ip, city and mac, compared field by field and hashed from all
 * four.
 */
package app.network;

import app.model.City;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request for changing the MAC address.
 */
public final class ChangeMacRequest {

    public final String login;
    public final String ip;
    public final City city;
    public final String mac;

    public ChangeMacRequest(String login,
                            String ip,
                            City city,
                            String mac) {
        // All four fields are required, and any null throws here before assignment. That is why
        // hashCode can call each field's hashCode without guards.
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(mac, "mac");
        this.login = login;
        this.ip = ip;
        this.city = city;
        this.mac = mac;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChangeMacRequest)) return false;

        ChangeMacRequest that = (ChangeMacRequest) o;

        // Fields are compared in declaration order, and the first mismatch returns false. City
        // equality comes from City's own equals.
        if (!Intrinsics.areEqual(this.login, that.login)) return false;
        if (!Intrinsics.areEqual(this.ip, that.ip)) return false;
        if (!Intrinsics.areEqual(this.city, that.city)) return false;
        if (!Intrinsics.areEqual(this.mac, that.mac)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // login seeds the hash directly. Each later field multiplies the running value by 31
        // before adding, so field order changes the result.
        int result = this.login.hashCode();
        result = 31 * result + this.ip.hashCode();
        result = 31 * result + this.city.hashCode();
        result = 31 * result + this.mac.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ChangeMacRequest(login=" + this.login + ", ip=" + this.ip +
                ", city=" + this.city + ", mac=" + this.mac + ")";
    }
}
