/*
 * Immutable serializable value of three long identifiers named for connection, TV card and pack.
 * ConnectTvPackApiRequestSerializer builds instances through the bitmask constructor after
 * decoding, while code can also use the plain three-argument constructor; equals, hashCode and
 * toString all cover the same three fields.
 */
package app.tvpack.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class ConnectTvPackApiRequest {
    public static final ConnectTvPackApiRequestCompanion Companion = new ConnectTvPackApiRequestCompanion();
    public final long connectionId;
    public final long tvCardId;
    public final long tvPack;

    /**
     * Decoding constructor: seen has bit 0, 1 and 2 set for connectionId, tvCardId and tvPack when
     * each was read. For example, seen=5 (binary 101) lacks bit 1, so 5 & 7 = 5 fails the check
     * and throwMissingFieldException reports tv_card_id missing before any field is assigned.
     */
    public ConnectTvPackApiRequest(int seen, long connectionId, long tvCardId, long tvPack) {
        // all three fields are required
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, ConnectTvPackApiRequestSerializer.INSTANCE.getDescriptor());
        }
        this.connectionId = connectionId;
        this.tvCardId = tvCardId;
        this.tvPack = tvPack;
    }

    /**
     * Constructor for building a request in code; it runs no presence check because every argument
     * is supplied directly.
     */
    public ConnectTvPackApiRequest(long connectionId, long tvCardId, long tvPack) {
        this.connectionId = connectionId;
        this.tvCardId = tvCardId;
        this.tvPack = tvPack;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConnectTvPackApiRequest)) {
            return false;
        }
        ConnectTvPackApiRequest other = (ConnectTvPackApiRequest) o;
        if (connectionId != other.connectionId) {
            return false;
        }
        if (tvCardId != other.tvCardId) {
            return false;
        }
        return tvPack == other.tvPack;
    }

    @Override
    public final int hashCode() {
        // Works out to hash(connectionId)*961 + hash(tvCardId)*31 + hash(tvPack), so requests
        // equal under equals hash alike.
        int result = Long.hashCode(connectionId) * 31;
        result = (result + Long.hashCode(tvCardId)) * 31;
        return Long.hashCode(tvPack) + result;
    }

    @Override
    public final String toString() {
        // Prints ConnectTVPackApiRequest with uppercase TV, the same spelling as the last segment
        // of the serial name.
        return new StringBuilder("ConnectTVPackApiRequest(connectionId=")
                .append(connectionId).append(", tvCardId=").append(tvCardId).append(", tvPack=").append(tvPack).append(")").toString();
    }
}
