package app.filter.dto;

/**
 * Returns the shared serializer singleton, so callers always get one descriptor.
 */
public final class FilterPaginationApiRequestCompanion {
    public final ki.b_2 serializer() {
        return FilterPaginationApiRequestSerializer.instance;
    }
}
