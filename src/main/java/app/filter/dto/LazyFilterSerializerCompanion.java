/*
 * Returns the serializer held in FilterOperator.cachedSerializer, read through its getValue() and
 * cast to KSerializer.
 */
package app.filter.dto;

import kotlinx.serialization.KSerializer;

public final class LazyFilterSerializerCompanion {
    public final KSerializer serializer() {
        return (KSerializer) FilterOperator.cachedSerializer.getValue();
    }
}
