/*
 * Describes one contact phone number of an office: its id, the owning office id and the phone
 * string. OfficeContactApiDtoSerializer builds instances and passes the constructor a mask of seen
 * elements, which must be complete. equals, hashCode and toString cover all three fields.
 */
package office.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class OfficeContactApiDto {
    public static final OfficeContactApiDtoCompanion Companion = new OfficeContactApiDtoCompanion();
    public final long id;
    public final String phone;
    public final long officeId;

    public OfficeContactApiDto(int seen, long id, long officeId, String phone) {
        // 7 is bits 0 to 2, one per element, and all three are required. A contact without phone
        // gives seen = 3 and throws.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, OfficeContactApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.officeId = officeId;
        this.phone = phone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfficeContactApiDto)) {
            return false;
        }
        OfficeContactApiDto officeContactApiDto = (OfficeContactApiDto) obj;
        if (this.id != officeContactApiDto.id || this.officeId != officeContactApiDto.officeId || !Intrinsics.areEqual(this.phone, officeContactApiDto.phone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: id 1 and officeId 2 give 1*31 = 31, then (31+2)*31 = 1023, and phone's hash is
        // added to that. phone must be non-null.
        int hashCode = Long.hashCode(this.id) * 31;
        return this.phone.hashCode() + (hashCode + Long.hashCode(this.officeId)) * 31;
    }

    @Override
    public final String toString() {
        return "OfficeContactApiDto(id=" + this.id + ", officeId=" + this.officeId + ", phone=" + this.phone + ")";
    }
}
