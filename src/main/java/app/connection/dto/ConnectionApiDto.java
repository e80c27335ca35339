/*
 * Immutable record of one connection. ConnectionApiDtoSerializer fills a bitmask of decoded
 * elements and passes it to the constructor here. The constructor checks that all sixteen required
 * elements arrived and supplies 0.0 for credit when credit was absent. The static serializers
 * array lends the macroServices list serializer to the serializer class, which reads it by element
 * index. equals, hashCode and toString cover all seventeen fields in wire order: id first, credit
 * last.
 */
package app.connection.dto;

import app.address2.AddressApiDto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;




import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ixlavio.IxlaVioApiDtoSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class ConnectionApiDto {
    /**
     * Lets callers obtain ConnectionApiDtoSerializer.INSTANCE through serializer().
     */
    public static final ConnectionApiDtoCompanion Companion = new ConnectionApiDtoCompanion();
    /**
     * Indexed by element position 0 to 16. Only slot 11 (macroServices) is filled, with a list
     * serializer whose elements use IxlaVioApiDtoSerializer. The null slots are elements whose
     * serializers the serializer class names directly.
     */
    public static final KSerializer[] serializers = {null, null, null, null, null, null, null, null, null, null, null, new ArrayListSerializer(IxlaVioApiDtoSerializer.INSTANCE), null, null, null, null, null};
    public final AddressApiDto address;
    public final long accountId;
    public final long addressId;
    public final long createDate;
    public final double credit;
    public final double dailyCost;
    public final double fullCost;
    public final long id;
    public final boolean isActive;
    public final boolean isBlocked;
    public final String login;
    public final List macroServices;
    /**
     * The only field allowed to hold null, since the serializer decodes it as a nullable element.
     */
    public final Long paymentDate;
    public final ConnectionTariffApiDto tariff;
    public final long tariffId;
    public final long userId;
    public final long nextTariffId;

    /**
     * seenFields has bit n set when element n was decoded, with id as bit 0 and credit as bit 16.
     */
    public ConnectionApiDto(int seenFields, long id, long userId, long addressId, long accountId, String login, long tariffId, long nextTariffId, long createDate, boolean isActive, boolean isBlocked, ConnectionTariffApiDto tariff, List macroServices, AddressApiDto address, double fullCost, double dailyCost, Long paymentDate, double credit) {
        // 65535 covers bits 0 through 15, the sixteen required elements. For example, seenFields
        // 0xFFFF passes and credit is defaulted, while 0xFFFE fails because id (bit 0) is missing.
        if (65535 != (seenFields & 65535)) {
            // This call reports the absent required bits against the descriptor and throws
            // MissingFieldException, so the next line is not reached.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 65535, ConnectionApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.id = id;
            this.userId = userId;
            this.addressId = addressId;
            this.accountId = accountId;
            this.login = login;
            this.tariffId = tariffId;
            this.nextTariffId = nextTariffId;
            this.createDate = createDate;
            this.isActive = isActive;
            this.isBlocked = isBlocked;
            this.tariff = tariff;
            this.macroServices = macroServices;
            this.address = address;
            this.fullCost = fullCost;
            this.dailyCost = dailyCost;
            this.paymentDate = paymentDate;
            // Bit 16 (65536) marks credit as present. When that bit is clear, the passed value is
            // ignored and credit becomes 0.0, the same default the serializer leaves out on
            // output.
            this.credit = (65536 & seenFields) == 0 ? 0.0d : credit;
        }
    }

    /**
     * Reference fields use Intrinsics.areEqual, which treats two nulls as equal. The doubles use
     * Double.compare, so NaN equals NaN while 0.0 and -0.0 differ, which matches Double.hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionApiDto)) {
            return false;
        }
        ConnectionApiDto connectionApiDto = (ConnectionApiDto) obj;
        if (this.id != connectionApiDto.id) {
            return false;
        }
        if (this.userId != connectionApiDto.userId) {
            return false;
        }
        if (this.addressId != connectionApiDto.addressId) {
            return false;
        }
        if (this.accountId != connectionApiDto.accountId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.login, connectionApiDto.login)) {
            return false;
        }
        if (this.tariffId != connectionApiDto.tariffId) {
            return false;
        }
        if (this.nextTariffId != connectionApiDto.nextTariffId) {
            return false;
        }
        if (this.createDate != connectionApiDto.createDate) {
            return false;
        }
        if (this.isActive != connectionApiDto.isActive) {
            return false;
        }
        if (this.isBlocked != connectionApiDto.isBlocked) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tariff, connectionApiDto.tariff)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.macroServices, connectionApiDto.macroServices)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, connectionApiDto.address)) {
            return false;
        }
        if (Double.compare(this.fullCost, connectionApiDto.fullCost) != 0) {
            return false;
        }
        if (Double.compare(this.dailyCost, connectionApiDto.dailyCost) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentDate, connectionApiDto.paymentDate)) {
            return false;
        }
        if (Double.compare(this.credit, connectionApiDto.credit) != 0) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds each field with the multiplier 31 in the same order as equals, so equal objects
        // hash equally; int overflow simply wraps. paymentDate is the only field null-checked
        // here, and it maps to 0.
        int hashCode = Long.hashCode(this.id) * 31;
        int iCombineLong = (hashCode + Long.hashCode(this.userId)) * 31;
        int iCombineLong2 = (iCombineLong + Long.hashCode(this.addressId)) * 31;
        int iCombineLong3 = (iCombineLong2 + Long.hashCode(this.accountId)) * 31;
        int iCombineLong4 = (((iCombineLong3 + this.login.hashCode()) * 31 + Long.hashCode(this.tariffId)) * 31 + Long.hashCode(this.nextTariffId)) * 31;
        int iCombineBoolean = (((iCombineLong4 + Long.hashCode(this.createDate)) * 31 + Boolean.hashCode(this.isActive)) * 31 + Boolean.hashCode(this.isBlocked)) * 31;
        int iHashListCombine = ((this.tariff.hashCode() + iCombineBoolean) * 31 + this.macroServices.hashCode()) * 31;
        int iCombineDouble = (((this.address.hashCode() + iHashListCombine) * 31 + Double.hashCode(this.fullCost)) * 31 + Double.hashCode(this.dailyCost)) * 31;
        Long l = this.paymentDate;
        return Double.hashCode(this.credit) + ((iCombineDouble + (l != null ? l.hashCode() : 0)) * 31);
    }

    public String toString() {
        // Prints the Java field names, not the wire keys, so isActive and dailyCost appear under
        // those names rather than as is_actived and daily_costs.
        return "ConnectionApiDto(id=" + this.id + ", userId=" + this.userId + ", addressId=" + this.addressId + ", accountId=" + this.accountId + ", login=" + this.login + ", tariffId=" + this.tariffId + ", nextTariffId=" + this.nextTariffId + ", createDate=" + this.createDate + ", isActive=" + this.isActive + ", isBlocked=" + this.isBlocked + ", tariff=" + this.tariff + ", macroServices=" + this.macroServices + ", address=" + this.address + ", fullCost=" + this.fullCost + ", dailyCost=" + this.dailyCost + ", paymentDate=" + this.paymentDate + ", credit=" + this.credit + ')';
    }
}
