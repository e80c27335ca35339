/*
 * Holds one paged filter request: a pagination block plus a list of filter values, with
 * value-based equals, hashCode and toString. The static serializers array is indexed like the
 * serializer's elements. Index 1 holds the list serializer that
 * FilterPaginationApiRequestSerializer uses for filters. Index 0 is null because pagination is
 * handled by its own serializer directly. Decoding always ends in the constructor that takes a
 * mask of the fields that were seen.
 */
package app.filter.dto;

import api.dto.PaginationApiRequest;

import kotlinx.serialization.Serializable;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class FilterPaginationApiRequest {
    public static final FilterPaginationApiRequestCompanion Companion = new FilterPaginationApiRequestCompanion();
    public final List filters;
    public final PaginationApiRequest pagination;
    public static final KSerializer[] serializers = {null, new ArrayListSerializer(FilterValueApiDtoSerializer.instance)};

    public FilterPaginationApiRequest(PaginationApiRequest paginationApiRequest, List list) {
        this.pagination = paginationApiRequest;
        this.filters = list;
    }

    @Override
    public final boolean equals(Object obj) {
        // Checks identity first, then pagination, then filters; Intrinsics.areEqual counts two
        // nulls as equal.
        return this != obj ? !(obj instanceof FilterPaginationApiRequest) ? false : !Intrinsics.areEqual(this.pagination, ((FilterPaginationApiRequest) obj).pagination) ? false : Intrinsics.areEqual(this.filters, ((FilterPaginationApiRequest) obj).filters) : true;
    }

    @Override
    public final int hashCode() {
        return this.filters.hashCode() + (this.pagination.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FilterPaginationApiRequest(pagination=" + this.pagination + ", filters=" + this.filters + ")";
    }

    /**
     * Used by the decoder: bit 1 marks pagination and bit 2 marks filters. With seenFields 1, 1 &
     * 3 is 1, not 3, so a missing-field error for filters is raised.
     */
    public FilterPaginationApiRequest(int seenFields, PaginationApiRequest paginationApiRequest, List list) {
        if ((seenFields & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, FilterPaginationApiRequestSerializer.instance.getDescriptor());
            // throwMissingFieldException always throws; this statement only ends the branch so the
            // final fields need no assignment on it.
            throw null;
        } else {
            this.pagination = paginationApiRequest;
            this.filters = list;
        }
    }
}
