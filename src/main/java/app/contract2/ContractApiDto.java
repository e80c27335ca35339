/*
 * Holds one contract record exchanged through kotlinx.serialization; ContractApiDtoSerializer
 * builds instances and ContractApiDtoCompanion hands out that serializer. The constructor takes a
 * bitmask of the fields the decoder actually saw and refuses to build an object unless all five
 * are present. equals, hashCode and toString compare, hash and print all five fields in
 * declaration order.
 */
package app.contract2;

import kotlinx.serialization.internal.PluginExceptionsKt;




import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ContractApiDto {
    public static final ContractApiDtoCompanion Companion = new ContractApiDtoCompanion();
    public final long id;
    public final long connectionId;
    public final String url;
    public final String name;
    public final long date;

    /**
     * seenFields uses bit 1 for id, 2 for connectionId, 4 for url, 8 for name and 16 for date. For
     * example, a payload without name gives 23, and 23 & 31 is not 31, so the missing-field
     * exception is raised.
     */
    public ContractApiDto(final int seenFields, final long id, final long connectionId, final String url, final String name, final long date) {
        super();
        // all five fields are required
        if (31 != (seenFields & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 31, ContractApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.id = id;
        this.connectionId = connectionId;
        this.url = url;
        this.name = name;
        this.date = date;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContractApiDto)) {
            return false;
        }
        ContractApiDto dto = (ContractApiDto) other;
        if (this.id != dto.id) {
            return false;
        }
        if (this.connectionId != dto.connectionId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, dto.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, dto.name)) {
            return false;
        }
        return this.date == dto.date;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 before adding the next field's hash, so swapping the id and
        // connectionId values usually changes the result.
        int result = Long.hashCode(this.id) * 31;
        result = (result + Long.hashCode(this.connectionId)) * 31;
        result = (result + this.url.hashCode()) * 31;
        result = (result + this.name.hashCode()) * 31;
        return Long.hashCode(this.date) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ContractApiDto(id=").append(this.id).append(", connectionId=").append(this.connectionId)
                .append(", url=").append(this.url).append(", name=").append(this.name).append(", date=").append(this.date).append(")").toString();
    }
}
