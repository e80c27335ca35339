/*
 * Gives callers the singleton serializer for FilterPaginationApiRequest through its Companion
 * field.
 */
package app.filter.dto;

import kotlinx.serialization.KSerializer;

public final class FilterPaginationApiRequestCompanion {
    public final KSerializer serializer() {
        return FilterPaginationApiRequestSerializer.instance;
    }
}
