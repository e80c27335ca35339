/*
 * Holds one account record read or written through kotlinx.serialization. AccountApiDtoSerializer
 * decodes the elements in whatever order the input gives, sets one bit per element it saw, and
 * passes that mask to the constructor. The constructor builds the object only when all nine
 * elements were seen. The serializer reads fieldSerializers slot 7 to handle the connections list.
 * equals, hashCode and toString cover all nine fields in descriptor order, so two decodings of the
 * same payload compare equal and hash alike.
 */
package app.account2;

import java.util.List;

import app.connection.dto.ConnectionApiDtoSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class AccountApiDto {
    /**
     * Gives Kotlin-style access to the serializer through serializer(), which returns
     * AccountApiDtoSerializer.INSTANCE.
     */
    public static final AccountApiDtoCompanion Companion = new AccountApiDtoCompanion();
    /**
     * Per-element serializers indexed like the descriptor. Only slot 7, the connections list,
     * needs an instance built here: an ArrayListSerializer over ConnectionApiDtoSerializer. The
     * other slots stay null because AccountApiDtoSerializer uses fixed primitive serializers for
     * them. childSerializers, serialize and deserialize all read slot 7 from this array, so they
     * share one list serializer.
     */
    public static final KSerializer[] fieldSerializers = {null, null, null, null, null, null, null, new ArrayListSerializer(ConnectionApiDtoSerializer.INSTANCE), null};
    public final double balance;
    public final boolean canUseSbp;
    /**
     * Raw List whose elements are handled by ConnectionApiDtoSerializer; equals and hashCode
     * delegate to the list's own element-wise equals and hashCode.
     */
    public final List connections;
    public final double credit;
    public final long createDate;
    public final double fullCost;
    public final long id;
    public final String name;
    public final long userId;

    /**
     * seenFields holds one bit per descriptor index, from bit 0 (value 1) for id to bit 8 (value
     * 256) for fullCost. For example, a payload without full_cost yields 255, and 255 & 511 is
     * 255, so the library's missing field exception is thrown and names the absent elements from
     * the descriptor.
     */
    public AccountApiDto(int seenFields, long id, long userId, double balance, double credit, long createDate, String name, boolean canUseSbp, List connections, double fullCost) {
        // every element is required, so all nine bits must be set
        if ((seenFields & 511) != 511) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 511, AccountApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.id = id;
            this.userId = userId;
            this.balance = balance;
            this.credit = credit;
            this.createDate = createDate;
            this.name = name;
            this.canUseSbp = canUseSbp;
            this.connections = connections;
            this.fullCost = fullCost;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AccountApiDto)) {
            return false;
        } else {
            AccountApiDto other = (AccountApiDto) o;
            long id = this.id;
            long otherId = other.id;
            if (id != otherId) {
                return false;
            } else if (this.userId != other.userId) {
                return false;
            } else if (Double.compare(this.balance, other.balance) != 0) {
                return false;
            } else if (Double.compare(this.credit, other.credit) != 0) {
                return false;
            } else if (this.createDate != other.createDate) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (this.canUseSbp != other.canUseSbp) {
                return false;
            } else if (!Intrinsics.areEqual(this.connections, other.connections)) {
                return false;
            } else {
                return Double.compare(this.fullCost, other.fullCost) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Classic multiply-by-31 fold over the fields in declaration order; int overflow simply
        // wraps around, as Java int arithmetic does, and only mixes the bits.
        int result = Long.hashCode(this.id) * 31;
        int userIdHash = (result + Long.hashCode(this.userId)) * 31;
        int balanceHash = (userIdHash + Double.hashCode(this.balance)) * 31;
        int creditHash = (balanceHash + Double.hashCode(this.credit)) * 31;
        int createDateHash = (creditHash + Long.hashCode(this.createDate)) * 31;
        int nameHash = (createDateHash + this.name.hashCode()) * 31;
        int canUseSbpHash = (nameHash + Boolean.hashCode(this.canUseSbp)) * 31;
        int connectionsHash = (canUseSbpHash + this.connections.hashCode()) * 31;
        return Double.hashCode(this.fullCost) + connectionsHash;
    }

    @Override
    public final String toString() {
        // Lists the fields in descriptor order, with doubles in Java's default decimal form and
        // connections through the list's own toString.
        return "AccountApiDto(id=" + this.id + ", userId=" + this.userId + ", balance=" + this.balance + ", credit=" + this.credit + ", createDate=" + this.createDate + ", name=" + this.name + ", canUseSbp=" + this.canUseSbp + ", connections=" + this.connections + ", fullCost=" + this.fullCost + ")";
    }
}
