/*
 * Immutable set of six values: user id, series, number, department code, department and issuance
 * date, all but the user id nullable. One constructor is used by
 * PassportPersonUpdateApiRequestSerializer and checks the seen-field mask; the other builds an
 * instance directly from values with no check. equals, hashCode and toString cover all six fields
 * in element order.
 */
package app.passport.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PassportPersonUpdateApiRequest {

    public static final PassportPersonUpdateApiRequestCompanion Companion = new PassportPersonUpdateApiRequestCompanion();
    public final String department;
    public final String departmentCode;
    public final Long issuanceDate;
    public final String number;
    public final String series;
    public final long userId;

    /**
     * Bit i of seenMask marks serial element i, user_id at bit 0 to issuance_date at bit 5, so 63
     * means all six arrived; a payload missing department (bit 4, value 16) yields 47 and fails,
     * while a present null department still sets its bit.
     */
    public PassportPersonUpdateApiRequest(int seenMask, long userId, String series, String number, String departmentCode, String department, Long issuanceDate) {
        // all six properties are required
        if (63 != (seenMask & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 63, PassportPersonUpdateApiRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.userId = userId;
        this.series = series;
        this.number = number;
        this.departmentCode = departmentCode;
        this.department = department;
        this.issuanceDate = issuanceDate;
    }

    /**
     * Builds an instance straight from values, with no mask, so nullable fields may simply be
     * passed as null.
     */
    public PassportPersonUpdateApiRequest(long userId, String series, String number, String departmentCode, String department, Long issuanceDate) {
        this.userId = userId;
        this.series = series;
        this.number = number;
        this.departmentCode = departmentCode;
        this.department = department;
        this.issuanceDate = issuanceDate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PassportPersonUpdateApiRequest)) {
            return false;
        }
        PassportPersonUpdateApiRequest passportPersonUpdateApiRequest = (PassportPersonUpdateApiRequest) other;
        return this.userId == passportPersonUpdateApiRequest.userId && Intrinsics.areEqual(this.series, passportPersonUpdateApiRequest.series) && Intrinsics.areEqual(this.number, passportPersonUpdateApiRequest.number) && Intrinsics.areEqual(this.departmentCode, passportPersonUpdateApiRequest.departmentCode) && Intrinsics.areEqual(this.department, passportPersonUpdateApiRequest.department) && Intrinsics.areEqual(this.issuanceDate, passportPersonUpdateApiRequest.issuanceDate);
    }

    @Override
    public final int hashCode() {
        // 31-multiplier chain in element order, starting from the user id's Long.hashCode; each
        // nullable field adds 0 when null, and the issuance date is added last without a further
        // multiply.
        int userIdHash = Long.hashCode(this.userId) * 31;
        String series = this.series;
        int seriesHash = (userIdHash + (series == null ? 0 : series.hashCode())) * 31;
        String number = this.number;
        int numberHash = (seriesHash + (number == null ? 0 : number.hashCode())) * 31;
        String departmentCode = this.departmentCode;
        int departmentCodeHash = (numberHash + (departmentCode == null ? 0 : departmentCode.hashCode())) * 31;
        String department = this.department;
        int departmentHash = (departmentCodeHash + (department == null ? 0 : department.hashCode())) * 31;
        Long issuanceDate = this.issuanceDate;
        return departmentHash + (issuanceDate != null ? issuanceDate.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PassportPersonUpdateApiRequest(userId=" + this.userId + ", series=" + this.series + ", number=" + this.number + ", departmentCode=" + this.departmentCode + ", department=" + this.department + ", issuanceDate=" + this.issuanceDate + ")";
    }
}
