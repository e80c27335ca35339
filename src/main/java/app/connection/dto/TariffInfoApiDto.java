/*
 * Holds one tariff record read from or written to a serialized payload: two numeric identifiers, a
 * name, an optional description, a cost, optional day and night speeds and optional extension
 * data. Instances come from TariffInfoApiDtoSerializer.deserialize, which passes a bitmask of the
 * elements it found, and the constructor refuses the record unless every element was present.
 * Equality, hashing and the text form all walk the fields in the same order as the serial
 * elements.
 */
package app.connection.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TariffInfoApiDto {
    public static final TariffInfoApiDtoCompanion Companion = new TariffInfoApiDtoCompanion();
    public final double cost;
    public final long id;
    public final String name;
    public final String description;
    public final TariffExtensionApiDto tariffExtensions;
    public final Integer speedNight;
    public final Integer speedDay;
    public final long tariffId;

    public TariffInfoApiDto(int seen, long id, long tariffId, String name, String description, double cost, Integer speedDay, Integer speedNight, TariffExtensionApiDto tariffExtensions) {
        // All eight fields are required
        if (255 != (seen & 0xff)) {
            // Each decoded element sets one bit, so a payload lacking only the extension key gives
            // seen = 0x7f and stops here even though that field may hold null.
            // throwMissingFieldException throws MissingFieldException naming the absent elements,
            // so the throw below only closes the branch.
            PluginExceptionsKt.throwMissingFieldException(seen, 255, TariffInfoApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.tariffId = tariffId;
        this.name = name;
        this.description = description;
        this.cost = cost;
        this.speedDay = speedDay;
        this.speedNight = speedNight;
        this.tariffExtensions = tariffExtensions;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof TariffInfoApiDto)) {
            return false;
        }
        if(this.id != ((TariffInfoApiDto)other).id) {
            return false;
        }
        if(this.tariffId != ((TariffInfoApiDto)other).tariffId) {
            return false;
        }
        if(!Intrinsics.areEqual(this.name, ((TariffInfoApiDto)other).name)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.description, ((TariffInfoApiDto)other).description)) {
            return false;
        }
        // Double.compare keeps equality consistent with Double.hashCode: NaN equals NaN, while 0.0
        // and -0.0 count as different.
        if(Double.compare(this.cost, ((TariffInfoApiDto)other).cost) != 0) {
            return false;
        }
        if(!Intrinsics.areEqual(this.speedDay, ((TariffInfoApiDto)other).speedDay)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.speedNight, ((TariffInfoApiDto)other).speedNight)) {
            return false;
        }
        return Intrinsics.areEqual(this.tariffExtensions, ((TariffInfoApiDto)other).tariffExtensions);
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain in field order, so id=1 and tariffId=2 give
        // 1*31+2=33 after the first step. name is dereferenced without a null check, while
        // description, the speeds and the extensions are guarded.
        int result = ((((Long.hashCode(this.id) * 0x1F + Long.hashCode(this.tariffId)) * 0x1F + this.name.hashCode()) * 0x1F + (this.description == null ? 0 : this.description.hashCode())) * 0x1F + Double.hashCode(this.cost)) * 0x1F;
        int extensionsHash = 0;
        int speedDayHash = this.speedDay == null ? 0 : this.speedDay.hashCode();
        int withSpeeds = (result + speedDayHash) * 0x1F + (this.speedNight == null ? 0 : this.speedNight.hashCode());
        TariffExtensionApiDto tariffExtensions = this.tariffExtensions;
        if(tariffExtensions != null) {
            extensionsHash = tariffExtensions.hashCode();
        }
        return withSpeeds * 0x1F + extensionsHash;
    }

    @Override
    public final String toString() {
        return "TariffInfoApiDto(id=" + this.id + ", tariffId=" + this.tariffId + ", name=" + this.name + ", description=" + this.description + ", cost=" + this.cost + ", speedDay=" + this.speedDay + ", speedNight=" + this.speedNight + ", tariffExtensions=" + this.tariffExtensions + ")";
    }
}
