/*
 * Immutable record of a tariff extension holding id, tariffId, name and description, all required.
 * TariffExtensionApiDtoSerializer builds it through the seen-fields constructor. equals, hashCode
 * and toString use the four fields in that order. Every element is a plain long or string, so the
 * serializer needs no per-element serializer array here.
 */
package app.connection.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;




import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class TariffExtensionApiDto {
    /**
     * Lets callers obtain TariffExtensionApiDtoSerializer.INSTANCE through serializer().
     */
    public static final TariffExtensionApiDtoCompanion Companion = new TariffExtensionApiDtoCompanion();
    public final String description;
    public final long id;
    public final String name;
    public final long tariffId;

    public TariffExtensionApiDto(int seenFields, long id, long tariffId, String name, String description) {
        // Mask 15 covers bits 0 to 3. For example, seenFields 7 (description missing) throws
        // MissingFieldException, and 15 passes.
        if (15 != (seenFields & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, TariffExtensionApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.id = id;
            this.tariffId = tariffId;
            this.name = name;
            this.description = description;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TariffExtensionApiDto)) {
            return false;
        }
        TariffExtensionApiDto tariffExtensionApiDto = (TariffExtensionApiDto) obj;
        if (this.id != tariffExtensionApiDto.id) {
            return false;
        }
        if (this.tariffId != tariffExtensionApiDto.tariffId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, tariffExtensionApiDto.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, tariffExtensionApiDto.description)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds id, tariffId, name and description with the multiplier 31, matching the order used
        // by equals. name and description are hashed with no null check.
        int hashCode = Long.hashCode(this.id) * 31;
        int iCombineLong = (hashCode + Long.hashCode(this.tariffId)) * 31;
        int iHashStringCombine = (iCombineLong + this.name.hashCode()) * 31;
        return this.description.hashCode() + iHashStringCombine;
    }

    public String toString() {
        // Builds the same Name(field=value, ...) text as the other records, in constructor order.
        StringBuilder sb = new StringBuilder("TariffExtensionApiDto(id=");
        sb.append(this.id);
        sb.append(", tariffId=");
        sb.append(this.tariffId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", description=");
        return sb.append(this.description).append(")").toString();
    }
}
