package app.filter.dto;

import hf.i0_2;

import oi.e0_2;
import oi.n_2;

/**
 * One filter condition, made of a column name, an operator and an operand value.
 */
@ki.h_2
public final class FilterValueApiDto {
    public static final FilterValueApiDtoCompanion Companion = new FilterValueApiDtoCompanion();
    public final String column;
    public final FilterOperator operator;
    public final n_2 value;
    /**
     * Slot 1 holds the operator serializer from FilterOperator.Companion. Slots 0 and 2 stay null
     * because the serializers for column and value are named directly in
     * FilterValueApiDtoSerializer.
     */
    public static final ki.b_2[] serializers = {null, FilterOperator.Companion.serializer(), null};

    /**
     * Does no presence check. hashCode needs column and operator non-null, while value may be
     * null.
     */
    public FilterValueApiDto(String column, FilterOperator filterOperator, e0_2 value) {
        this.column = column;
        this.operator = filterOperator;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // operator is compared by identity, so equal operators must be the same instance.
        return this != obj ? !(obj instanceof FilterValueApiDto) ? false : !td.a_2.i(this.column, ((FilterValueApiDto) obj).column) ? false : this.operator != ((FilterValueApiDto) obj).operator ? false : td.a_2.i(this.value, ((FilterValueApiDto) obj).value) : true;
    }

    @Override
    public final int hashCode() {
        int hasCode = this.column.hashCode() * 31;
        n_2 filterOperand = this.value;
        return (this.operator.hashCode() + hasCode) * 31 + (filterOperand == null ? 0 : filterOperand.hashCode());
    }

    @Override
    public final String toString() {
        return "FilterValueApiDto(column=" + this.column + ", operator=" + this.operator + ", value=" + this.value + ")";
    }

    public FilterValueApiDto(int seenFields, String column, FilterOperator filterOperator, n_2 filterOperand) {
        // 7 covers the bits for column, operator and value. Any missing bit ends construction at
        // throw null.
        if ((seenFields & 7) != 7) {
            i0_2.D1(seenFields, 7, FilterValueApiDtoSerializer.instance.getDescriptor());
            throw null;
        } else {
            this.column = column;
            this.operator = filterOperator;
            this.value = filterOperand;
        }
    }
}
