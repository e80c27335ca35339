/*
 * Describes one filter condition: a column name, a FilterOperator and a JSON value. The value can
 * be null after decoding because its element is read as nullable. The public constructor, however,
 * only accepts a JsonPrimitive. The serializers array holds the operator's serializer at index 1
 * for FilterValueApiDtoSerializer; the other slots are null because those elements use fixed
 * serializers.
 */
package app.filter.dto;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class FilterValueApiDto {
    public static final FilterValueApiDtoCompanion Companion = new FilterValueApiDtoCompanion();
    public final String column;
    public final FilterOperator operator;
    public final JsonElement value;
    public static final KSerializer[] serializers = {null, FilterOperator.Companion.serializer(), null};

    public FilterValueApiDto(String column, FilterOperator filterOperator, JsonPrimitive value) {
        this.column = column;
        this.operator = filterOperator;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the operator by reference, and the column and value with areEqual.
        return this != obj ? !(obj instanceof FilterValueApiDto) ? false : !Intrinsics.areEqual(this.column, ((FilterValueApiDto) obj).column) ? false : this.operator != ((FilterValueApiDto) obj).operator ? false : Intrinsics.areEqual(this.value, ((FilterValueApiDto) obj).value) : true;
    }

    @Override
    public final int hashCode() {
        int hasCode = this.column.hashCode() * 31;
        JsonElement filterOperand = this.value;
        // Example: a null value adds 0, so the result is (column hash * 31 + operator hash) * 31.
        return (this.operator.hashCode() + hasCode) * 31 + (filterOperand == null ? 0 : filterOperand.hashCode());
    }

    @Override
    public final String toString() {
        return "FilterValueApiDto(column=" + this.column + ", operator=" + this.operator + ", value=" + this.value + ")";
    }

    /**
     * Mask 7 needs bits 1, 2 and 4, which stand for column, operator and value. A JSON null value
     * still sets bit 4.
     */
    public FilterValueApiDto(int seenFields, String column, FilterOperator filterOperator, JsonElement filterOperand) {
        if ((seenFields & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, FilterValueApiDtoSerializer.instance.getDescriptor());
            throw null;
        } else {
            this.column = column;
            this.operator = filterOperator;
            this.value = filterOperand;
        }
    }
}
