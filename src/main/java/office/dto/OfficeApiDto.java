/*
 * Describes an office as read from an API: id, address, coordinates, an optional city and nested
 * lists of business days and contacts. OfficeApiDtoSerializer decodes the fields and passes the
 * constructor a mask of seen elements. The constructor requires every element except city and sets
 * city to null when it is absent. The static childSerializers array is shared with that
 * serializer, so both use the same list serializers for the nested DTOs.
 */
package office.dto;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import java.util.List;

@Serializable
public final class OfficeApiDto {
    /**
     * Indexed like the descriptor. Only slots 5 and 6 hold serializers, for the two nested lists;
     * the rest stay null because OfficeApiDtoSerializer picks fixed primitive serializers for
     * them.
     */
    public static final KSerializer[] childSerializers;
    public static final OfficeApiDtoCompanion Companion = new OfficeApiDtoCompanion();
    public final String address;
    public final List businessDays;
    public final List contacts;
    public final String city;
    public final long id;
    public final double latitude;
    public final double longitude;

    static {
        KSerializer[] serializers = new KSerializer[7];
        serializers[0] = null;
        serializers[1] = null;
        serializers[2] = null;
        serializers[3] = null;
        serializers[4] = null;
        serializers[5] = new ArrayListSerializer(BusinessDayApiDtoSerializer.INSTANCE);
        serializers[6] = new ArrayListSerializer(OfficeContactApiDtoSerializer.INSTANCE);
        childSerializers = serializers;
    }

    /**
     * 111 is bits 0, 1, 2, 3, 5 and 6 (1+2+4+8+32+64) and leaves out bit 4, city. Input without
     * city gives seen = 111 and passes. Input without contacts gives 63, and 63 & 111 = 47, so it
     * throws.
     */
    public OfficeApiDto(int seen, long id, String address, double latitude, double longitude, String city, List businessDays, List contacts) {
        if (111 != (seen & 111)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 111, OfficeApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        // When bit 4 is clear the argument is ignored and city becomes null, the default for the
        // optional element.
        if ((seen & 16) == 0) {
            this.city = null;
        } else {
            this.city = city;
        }
        this.businessDays = businessDays;
        this.contacts = contacts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfficeApiDto)) {
            return false;
        }
        OfficeApiDto officeApiDto = (OfficeApiDto) obj;
        // Double.compare rather than == makes NaN coordinates equal to each other and tells 0.0
        // apart from -0.0. This matches Double.hashCode below, so equal objects keep equal hashes.
        if (this.id != officeApiDto.id || !Intrinsics.areEqual(this.address, officeApiDto.address) || Double.compare(this.latitude, officeApiDto.latitude) != 0 || Double.compare(this.longitude, officeApiDto.longitude) != 0 || !Intrinsics.areEqual(this.city, officeApiDto.city) || !Intrinsics.areEqual(this.businessDays, officeApiDto.businessDays) || !Intrinsics.areEqual(this.contacts, officeApiDto.contacts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same multiply-by-31 fold, in the field order of equals. city adds 0 when null,
        // while address and both lists are assumed non-null.
        int hashCode = Long.hashCode(this.id) * 31;
        int addressHash = (hashCode + this.address.hashCode()) * 31;
        int latitudeHash = (addressHash + Double.hashCode(this.latitude)) * 31;
        int cityHash = 0;
        int longitudeHash = (latitudeHash + Double.hashCode(this.longitude)) * 31;
        String city = this.city;
        if (city != null) {
            cityHash = city.hashCode();
        }
        return this.contacts.hashCode() + ((longitudeHash + cityHash) * 31 + this.businessDays.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "OfficeApiDto(id=" + this.id + ", address=" + this.address + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", city=" + this.city + ", businessDays=" + this.businessDays + ", contacts=" + this.contacts + ")";
    }
}
