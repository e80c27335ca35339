package app.filter.dto;

import api.dto.PaginationApiRequest;

import hf.i0_2;

import java.util.List;

@ki.h_2
public final class FilterPaginationApiRequest {
    public static final FilterPaginationApiRequestCompanion Companion = new FilterPaginationApiRequestCompanion();
    public final List filters;
    public final PaginationApiRequest pagination;
    /**
     * Slots line up with field indices. Slot 0 stays null because pagination's serializer is named
     * directly. Slot 1 builds the filters serializer from FilterValueApiDtoSerializer.
     */
    public static final ki.b_2[] serializers = {null, new ni.d_2(FilterValueApiDtoSerializer.instance, 0)};

    /**
     * Does no presence check, but hashCode later needs both arguments non-null.
     */
    public FilterPaginationApiRequest(PaginationApiRequest paginationApiRequest, List list) {
        this.pagination = paginationApiRequest;
        this.filters = list;
    }

    @Override
    public final boolean equals(Object obj) {
        return this != obj ? !(obj instanceof FilterPaginationApiRequest) ? false : !td.a_2.i(this.pagination, ((FilterPaginationApiRequest) obj).pagination) ? false : td.a_2.i(this.filters, ((FilterPaginationApiRequest) obj).filters) : true;
    }

    @Override
    public final int hashCode() {
        return this.filters.hashCode() + (this.pagination.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FilterPaginationApiRequest(pagination=" + this.pagination + ", filters=" + this.filters + ")";
    }

    public FilterPaginationApiRequest(int seenFields, PaginationApiRequest paginationApiRequest, List list) {
        // Both bits must be set, 1 for pagination and 2 for filters. Otherwise construction ends
        // at throw null.
        if ((seenFields & 3) != 3) {
            i0_2.D1(seenFields, 3, FilterPaginationApiRequestSerializer.instance.getDescriptor());
            throw null;
        } else {
            this.pagination = paginationApiRequest;
            this.filters = list;
        }
    }
}
