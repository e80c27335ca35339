/*
 * One name=value pair for a request query string. NetworkRequest appends the pairs in list order
 * when it builds its full url. Only value is checked for null at construction.
 */
package network.api;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkQuery {
    public final String name;
    public final String value;

    public NetworkQuery(String name, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkQuery)) {
            return false;
        }
        NetworkQuery other = (NetworkQuery) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Multiplies the name hash by 31 and adds the value hash, which keeps hashing consistent
        // with equals comparing both fields.
        return this.value.hashCode() + (this.name.hashCode() * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("NetworkQuery(name=");
        sb.append(this.name);
        sb.append(", value=");
        return sb.append(this.value).append(")").toString();
    }
}
