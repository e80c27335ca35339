/*
 * Immutable request pairing a login and a connection id with an optional ip, compared and hashed
 * by value.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class IpRequest {

    public final String login;
    public final long connectionId;
    public final String ip;

    /**
     * The parameter order is login, ip, connectionId, which differs from the field order, so
     * callers pass ip second.
     */
    public IpRequest(String login,
                     String ip,
                     long connectionId) {
        // Only login is checked; a null ip is accepted and hashes to 0.
        Intrinsics.checkNotNullParameter(login, "login");
        this.login = login;
        this.connectionId = connectionId;
        this.ip = ip;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IpRequest)) return false;

        IpRequest that = (IpRequest) o;

        if (!Intrinsics.areEqual(this.login, that.login)) return false;
        if (this.connectionId != that.connectionId) return false;
        if (!Intrinsics.areEqual(this.ip, that.ip)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.login.hashCode();
        // connectionId folds its high and low 32 bits, as Long.hashCode does.
        result = 31 * result + (int) (this.connectionId ^ this.connectionId >>> 32);
        result = 31 * result + (this.ip == null ? 0 : this.ip.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "IpRequest(login=" + this.login + ", connectionId=" + this.connectionId +
                ", ip=" + this.ip + ")";
    }
}
