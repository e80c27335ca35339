/*
 * Describes one weekday of an office's schedule as read from an API: ids, weekday name, nullable
 * opening and closing times and a day-off flag. BusinessDayApiDtoSerializer decodes the six fields
 * and passes the constructor a bit mask of those it saw, and the constructor rejects the object
 * unless every bit is set. equals, hashCode and toString cover all six fields.
 */
package office.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;



import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class BusinessDayApiDto {
    /**
     * Entry point for code that asks this class for its serializer.
     */
    public static final BusinessDayApiDtoCompanion Companion = new BusinessDayApiDtoCompanion();
    public final long id;
    public final boolean isDayOff;
    public final String closeTime;
    public final String openTime;
    public final long officeId;
    public final String weekday;

    /**
     * seen holds one bit per serialized element in descriptor order, bit 0 for id up to bit 5 for
     * is_day_off. 63 is all six bits, so any missing element fails here, even a nullable time.
     */
    public BusinessDayApiDto(int seen, long id, long officeId, String weekday, String openTime, String closeTime, boolean isDayOff) {
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, BusinessDayApiDtoSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; this line only ends the branch for Java's
            // flow checks and never runs.
            throw null;
        }
        this.id = id;
        this.officeId = officeId;
        this.weekday = weekday;
        this.openTime = openTime;
        this.closeTime = closeTime;
        this.isDayOff = isDayOff;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BusinessDayApiDto)) {
            return false;
        }
        BusinessDayApiDto businessDayApiDto = (BusinessDayApiDto) obj;
        if (this.id != businessDayApiDto.id || this.officeId != businessDayApiDto.officeId || !Intrinsics.areEqual(this.weekday, businessDayApiDto.weekday) || !Intrinsics.areEqual(this.openTime, businessDayApiDto.openTime) || !Intrinsics.areEqual(this.closeTime, businessDayApiDto.closeTime) || this.isDayOff != businessDayApiDto.isDayOff) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step. openTime
        // and closeTime add 0 when null, while weekday is assumed non-null.
        int hashCode = Long.hashCode(this.id) * 31;
        int officeIdHash = (hashCode + Long.hashCode(this.officeId)) * 31;
        int weekdayHash = (officeIdHash + this.weekday.hashCode()) * 31;
        String openTime = this.openTime;
        int closeTimeHash = 0;
        int openTimeHash = (weekdayHash + (openTime == null ? 0 : openTime.hashCode())) * 31;
        String closeTime = this.closeTime;
        if (closeTime != null) {
            closeTimeHash = closeTime.hashCode();
        }
        return Boolean.hashCode(this.isDayOff) + ((openTimeHash + closeTimeHash) * 31);
    }

    @Override
    public final String toString() {
        return "BusinessDayApiDto(id=" + this.id + ", officeId=" + this.officeId + ", weekday=" + this.weekday + ", openTime=" + this.openTime + ", closeTime=" + this.closeTime + ", isDayOff=" + this.isDayOff + ")";
    }
}
