/*
 * Immutable person passport record of nine properties, each required when decoded, though id,
 * series, number, departmentCode, department and issuanceDate may hold null.
 * PassportPersonApiDtoSerializer fills it through the mask-checked constructor; equals, hashCode
 * and toString each walk the fields in serial element order, type first and text last.
 */
package app.passport.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;



@Serializable
public final class PassportPersonApiDto extends PassportApiDto {

    public static final PassportPersonApiDtoCompanion Companion = new PassportPersonApiDtoCompanion();
    public final String department;
    public final String departmentCode;
    public final Long id;
    public final Long issuanceDate;
    public final String number;
    public final String series;
    public final String text;
    public final String type;
    /**
     * A primitive long, so unlike id it has no null state and decodes as a plain long.
     */
    public final long userId;

    /**
     * Bit i of seenMask marks serial element i, type at bit 0 through text at bit 8, and 511 has
     * all nine bits set; an element present with a null value still sets its bit, so null is
     * accepted but absence is not. For example, a payload without issuance_date leaves bit 7 (128)
     * clear, giving 383, which fails the check.
     */
    public PassportPersonApiDto(int seenMask, String type, Long id, long userId, String series, String number, String departmentCode, String department, Long issuanceDate, String text) {
        // all nine properties are required
        if (511 != (seenMask & 511)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 511, PassportPersonApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.id = id;
        this.userId = userId;
        this.series = series;
        this.number = number;
        this.departmentCode = departmentCode;
        this.department = department;
        this.issuanceDate = issuanceDate;
        this.text = text;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PassportPersonApiDto)) {
            return false;
        }
        PassportPersonApiDto passportPersonApiDto = (PassportPersonApiDto) other;
        // userId is compared with == since it is primitive; the other eight go through
        // null-tolerant Intrinsics.areEqual.
        return Intrinsics.areEqual(this.type, passportPersonApiDto.type) && Intrinsics.areEqual(this.id, passportPersonApiDto.id) && this.userId == passportPersonApiDto.userId && Intrinsics.areEqual(this.series, passportPersonApiDto.series) && Intrinsics.areEqual(this.number, passportPersonApiDto.number) && Intrinsics.areEqual(this.departmentCode, passportPersonApiDto.departmentCode) && Intrinsics.areEqual(this.department, passportPersonApiDto.department) && Intrinsics.areEqual(this.issuanceDate, passportPersonApiDto.issuanceDate) && Intrinsics.areEqual(this.text, passportPersonApiDto.text);
    }

    @Override
    public final int hashCode() {
        // 31-multiplier chain over the fields in element order; each nullable field adds 0 when
        // null, so with id null the id step only carries the type hash times 31 forward before
        // userId is mixed in, and text is added last without a further multiply.
        int typeHash = this.type.hashCode() * 31;
        Long id = this.id;
        int userIdHash = (((typeHash + (id == null ? 0 : id.hashCode())) * 31) + Long.hashCode(this.userId)) * 31;
        String series = this.series;
        int seriesHash = (userIdHash + (series == null ? 0 : series.hashCode())) * 31;
        String number = this.number;
        int numberHash = (seriesHash + (number == null ? 0 : number.hashCode())) * 31;
        String departmentCode = this.departmentCode;
        int departmentCodeHash = (numberHash + (departmentCode == null ? 0 : departmentCode.hashCode())) * 31;
        String department = this.department;
        int departmentHash = (departmentCodeHash + (department == null ? 0 : department.hashCode())) * 31;
        Long issuanceDate = this.issuanceDate;
        return this.text.hashCode() + ((departmentHash + (issuanceDate != null ? issuanceDate.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PassportPersonApiDto(type=");
        sb.append(this.type);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", series=");
        sb.append(this.series);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(", departmentCode=");
        sb.append(this.departmentCode);
        sb.append(", department=");
        sb.append(this.department);
        sb.append(", issuanceDate=");
        sb.append(this.issuanceDate);
        sb.append(", text=");
        return sb.append(this.text).append(")").toString();
    }
}
