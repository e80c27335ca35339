/*
 * Immutable connection record: identifiers, login, tariff ids, creation time, a nested tariff
 * description, a list of macro services, an address and three cost figures.
 * ConnectionDetailsApiDtoSerializer fills it through the constructor that takes a mask. That
 * constructor rejects input missing any of the first thirteen keys and stores 0.0 for an absent
 * credit. equals, hashCode and toString cover all fourteen fields.
 */
package app.connection.dto2;

import java.util.List;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import app.address2.AddressApiDto;
import app.connection.ixlavio.IxlaVioDetailsApiDtoSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class ConnectionDetailsApiDto {
    public static final ConnectionDetailsApiDtoCompanion Companion;
    /**
     * Indexed by element position. Only slot 9, the list serializer for macroServices, is filled,
     * and the serializer reads it for element 9 when decoding and when encoding.
     */
    public static final KSerializer[] serializers;
    public final AddressApiDto address;
    public final long accountId;
    public final ConnectionTariffDetailsApiDto tariff;
    public final long nextTariffId;
    public final long id;
    public final String login;
    public final long addressId;
    public final long createDate;
    public final long tariffId;
    public final double dailyCost;
    public final double credit;
    public final double fullCost;
    public final long userId;
    /**
     * Raw list decoded with the slot-9 serializer, so its elements are whatever
     * IxlaVioDetailsApiDtoSerializer produces.
     */
    public final List macroServices;

    static {
        KSerializer[] serializerArr = new KSerializer[14];
        serializerArr[9] = new ArrayListSerializer(IxlaVioDetailsApiDtoSerializer.INSTANCE);
        serializers = serializerArr;
        Companion = new ConnectionDetailsApiDtoCompanion();
    }

    /**
     * Bit i of seenMask means element i was present, in descriptor order id, user_id, address_id
     * and so on up to credit; 8191 covers bits 0 to 12. Missing only login, for example, gives
     * 8191 - 16 = 8175, which fails the check.
     */
    public ConnectionDetailsApiDto(int seenMask, long id, long userId, long addressId, long accountId, String login, long tariffId, long nextTariffId, long createDate, ConnectionTariffDetailsApiDto tariff, List macroServices, AddressApiDto address, double fullCost, double dailyCost, double credit) {
        // The first 13 fields are required; only credit may be absent
        if (8191 != (seenMask & 8191)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 8191, ConnectionDetailsApiDtoSerializer.INSTANCE.getDescriptor());
            // Not reached: the helper throws MissingFieldException first.
            throw null;
        }
        this.id = id;
        this.userId = userId;
        this.addressId = addressId;
        this.accountId = accountId;
        this.login = login;
        this.tariffId = tariffId;
        this.nextTariffId = nextTariffId;
        this.createDate = createDate;
        this.tariff = tariff;
        this.macroServices = macroServices;
        this.address = address;
        this.fullCost = fullCost;
        this.dailyCost = dailyCost;
        // Bit 13 (8192) marks credit. When it is clear, the credit argument is ignored and 0.0 is
        // stored, which matches the value the serializer skips writing.
        if ((seenMask & 8192) == 0) {
            this.credit = 0.0d;
        } else {
            this.credit = credit;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean areEqual;
        if (this == obj) {
            areEqual = true;
        } else if (!(obj instanceof ConnectionDetailsApiDto)) {
            return false;
        } else {
            ConnectionDetailsApiDto connectionDetailsApiDto = (ConnectionDetailsApiDto) obj;
            if (this.id != connectionDetailsApiDto.id) {
                return false;
            }
            if (this.userId != connectionDetailsApiDto.userId) {
                return false;
            }
            if (this.addressId != connectionDetailsApiDto.addressId) {
                return false;
            }
            if (this.accountId != connectionDetailsApiDto.accountId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.login, connectionDetailsApiDto.login)) {
                return false;
            }
            if (this.tariffId != connectionDetailsApiDto.tariffId) {
                return false;
            }
            if (this.nextTariffId != connectionDetailsApiDto.nextTariffId) {
                return false;
            }
            if (this.createDate != connectionDetailsApiDto.createDate) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tariff, connectionDetailsApiDto.tariff)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.macroServices, connectionDetailsApiDto.macroServices)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.address, connectionDetailsApiDto.address)) {
                return false;
            }
            // Double.compare treats two NaN costs as equal and treats 0.0 and -0.0 as different,
            // unlike ==.
            if (Double.compare(this.fullCost, connectionDetailsApiDto.fullCost) != 0) {
                return false;
            }
            if (Double.compare(this.dailyCost, connectionDetailsApiDto.dailyCost) != 0) {
                return false;
            }
            if (Double.compare(this.credit, connectionDetailsApiDto.credit) != 0) {
                return false;
            }
            areEqual = true;
        }
        return areEqual;
    }

    @Override
    public final int hashCode() {
        // Standard fold with multiplier 31 over all fields in descriptor order, id first and
        // credit last. It dereferences login, tariff, macroServices and address, so these must be
        // non-null.
        return Double.hashCode(this.credit) + (((this.address.hashCode() + ((this.tariff.hashCode() + (((((((Long.hashCode(this.id) * 31 + Long.hashCode(this.userId)) * 31 + Long.hashCode(this.addressId)) * 31 + Long.hashCode(this.accountId)) * 31 + this.login.hashCode()) * 31 + Long.hashCode(this.tariffId)) * 31 + Long.hashCode(this.nextTariffId)) * 31 + Long.hashCode(this.createDate)) * 31) * 31 + this.macroServices.hashCode()) * 31) * 31 + Double.hashCode(this.fullCost)) * 31 + Double.hashCode(this.dailyCost)) * 31;
    }

    @Override
    public final String toString() {
        // Lists the fields in descriptor order; nested objects use their own toString.
        return "ConnectionDetailsApiDto(id=" + this.id + ", userId=" + this.userId + ", addressId=" + this.addressId + ", accountId=" + this.accountId
                + ", login=" + this.login + ", tariffId=" + this.tariffId + ", nextTariffId=" + this.nextTariffId + ", createDate=" + this.createDate + ", tariff=" + this.tariff
                + ", macroServices=" + this.macroServices + ", address=" + this.address + ", fullCost=" + this.fullCost + ", dailyCost=" + this.dailyCost + ", credit=" + this.credit
                + ")";
    }
}
