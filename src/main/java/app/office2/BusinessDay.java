/*
 * Immutable value for one weekday's opening hours at an office. Its field-by-field equals,
 * hashCode and toString make equal days compare and hash alike, for example as values in Office's
 * map.
 */
package app.office2;

import java.time.DayOfWeek;


import kotlin.jvm.internal.Intrinsics;

public final class BusinessDay {
    public final long id;
    public final long officeId;

    public final DayOfWeek weekday;

    /**
     * May be null, as may closeTime; equals and hashCode handle null for both.
     */
    public final String openTime;

    public final String closeTime;
    public final boolean isDayOff;

    public BusinessDay(long id, long officeId, DayOfWeek weekday, String openTime, String closeTime, boolean isDayOff) {
        // Only weekday is null-checked, so a null weekday throws here.
        Intrinsics.checkNotNullParameter(weekday, "weekday");
        this.id = id;
        this.officeId = officeId;
        this.weekday = weekday;
        this.openTime = openTime;
        this.closeTime = closeTime;
        this.isDayOff = isDayOff;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BusinessDay)) return false;
        BusinessDay otherDay = (BusinessDay) other;
        if (this.id != otherDay.id) return false;
        if (this.officeId != otherDay.officeId) return false;
        // Reference comparison works because DayOfWeek is an enum with one instance per day.
        if (this.weekday != otherDay.weekday) return false;
        if (!Intrinsics.areEqual(this.openTime, otherDay.openTime)) return false;
        if (!Intrinsics.areEqual(this.closeTime, otherDay.closeTime)) return false;
        return this.isDayOff == otherDay.isDayOff;
    }

    public int hashCode() {
        // Each step adds one field's hash and then multiplies by 31; for id 1 and officeId 2 the
        // running value goes 31, then (31 + 2) * 31 = 1023. A null time counts as 0.
        int hash = Long.hashCode(this.id) * 31;
        hash = (hash + Long.hashCode(this.officeId)) * 31;
        hash = (this.weekday.hashCode() + hash) * 31;
        hash = (hash + (this.openTime == null ? 0 : this.openTime.hashCode())) * 31;
        hash = (hash + (this.closeTime == null ? 0 : this.closeTime.hashCode())) * 31;
        return Boolean.hashCode(this.isDayOff) + hash;
    }

    public String toString() {
        return "BusinessDay(id=" + this.id + ", officeId=" + this.officeId + ", weekday=" + this.weekday
                + ", openTime=" + this.openTime + ", closeTime=" + this.closeTime + ", isDayOff=" + this.isDayOff + ")";
    }
}
