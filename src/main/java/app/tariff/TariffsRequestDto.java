package app.tariff;

import app.filter.dto.FilterValueApiDtoSerializer;
import api.dto.PaginationApiRequest;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LongSerializer;

@Serializable
public final class TariffsRequestDto {

    public static final TariffsRequestDtoCompanion Companion = new TariffsRequestDtoCompanion();
    /**
     * Slot order matches the field order: pagination, ixlaVio, filters. The null slot means
     * pagination uses its own serializer.
     */
    public static final KSerializer[] childSerializers = {
        null,
        new ArrayListSerializer(LongSerializer.INSTANCE),
        new ArrayListSerializer(FilterValueApiDtoSerializer.instance)
    };
    public final PaginationApiRequest pagination;
    public final List ixlaVio;
    public final List filters;

    // Deserialization constructor: the low three bits of seenFields mark the fields that were present.
    public TariffsRequestDto(int seenFields, PaginationApiRequest paginationApiRequest, List list, List list2) {
        // Mask 7 is 0b111, one bit per field, so all three fields must be present in the input.
        // Any missing field throws, even though filters is nullable in the other constructor.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, TariffsRequestDtoSerializer.INSTANCE.getDescriptor());
            // This line is never reached, because throwMissingFieldException always throws.
            throw null;
        }
        this.pagination = paginationApiRequest;
        this.ixlaVio = list;
        this.filters = list2;
    }

    public TariffsRequestDto(PaginationApiRequest paginationApiRequest, List list, List list2) {
        // Only ixlaVio is checked here. Pagination and filters are stored as given.
        Intrinsics.checkNotNullParameter(list, "ixlaVio");
        this.pagination = paginationApiRequest;
        this.ixlaVio = list;
        this.filters = list2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TariffsRequestDto)) {
            return false;
        }
        TariffsRequestDto tariffsRequestDto = (TariffsRequestDto) obj;
        PaginationApiRequest paginationApiRequest = tariffsRequestDto.pagination;
        if (!Intrinsics.areEqual(this.pagination, paginationApiRequest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ixlaVio, tariffsRequestDto.ixlaVio)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filters, tariffsRequestDto.filters)) {
            return false;
        }
        return true;
    }

    /**
     * Pagination is scaled by 31 and combined with ixlaVio, then filters is added. Equal
     * objects therefore hash equally, in line with equals.
     */
    public final int hashCode() {
        int iHashCode = (this.pagination == null ? 0 : this.pagination.hashCode()) * 31;
        int iHashCode2 = (iHashCode + this.ixlaVio.hashCode()) * 31;
        return (this.filters == null ? 0 : this.filters.hashCode()) + iHashCode2;
    }

    @Override
    public final String toString() {
        return "TariffsRequestDto(pagination=" + this.pagination + ", ixlaVio=" + this.ixlaVio + ", filters=" + this.filters + ")";
    }


}
