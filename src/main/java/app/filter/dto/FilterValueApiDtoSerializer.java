package app.filter.dto;

import hf.i0_2;

import kotlinx.serialization.UnknownFieldException;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.u1_2;

import oi.n_2;
import oi.q_2;

/**
 * Serializer for FilterValueApiDto: column at 0, operator at 1, value at 2, all three required on
 * decode.
 */
public final class FilterValueApiDtoSerializer implements f0_2 {
    public static final FilterValueApiDtoSerializer instance = new FilterValueApiDtoSerializer();
    private static final li.g_2 descriptor;

    @Override
    public final ki.b_2[] childSerializers() {
        // Order follows indices 0..2. Operator's entry is FilterValueApiDto.serializers[1], the
        // same one that deserialize and serialize use.
        return new ki.b_2[]{u1_2.a, FilterValueApiDto.serializers[1], i0_2.r0(q_2.a)};
    }

    @Override
    public final Object deserialize(mi.c_2 decoder) {
        td.a_2.p(decoder, "decoder");
        li.g_2 descriptor2 = descriptor;
        mi.a_2 beginStructure = decoder.d(descriptor2);
        ki.b_2[] serializers = FilterValueApiDto.serializers;
        beginStructure.x();
        String column = null;
        // Bits are column 1, operator 2, value 4, and the constructor needs 7. Input lacking value
        // gives 3 and fails, even though the DTO's hashCode allows a null value.
        int seenFields = 0;
        FilterOperator filterOperator = null;
        n_2 filterOperand = null;
        boolean decoding = true;
        while (decoding) {
            // Next field index: -1 ends the loop, 0..2 read fields, and any other index throws
            // UnknownFieldException.
            int decodeCollectionSize = beginStructure.j(descriptor2);
            if (decodeCollectionSize == -1) {
                decoding = false;
            } else if (decodeCollectionSize == 0) {
                column = beginStructure.t(descriptor2, 0);
                seenFields |= 1;
            } else if (decodeCollectionSize == 1) {
                filterOperator = (FilterOperator) beginStructure.k(descriptor2, 1, serializers[1], filterOperator);
                seenFields |= 2;
            } else if (decodeCollectionSize != 2) {
                throw new UnknownFieldException(decodeCollectionSize);
            } else {
                filterOperand = (n_2) beginStructure.F(descriptor2, 2, q_2.a, filterOperand);
                seenFields |= 4;
            }
        }
        beginStructure.b(descriptor2);
        return new FilterValueApiDto(seenFields, column, filterOperator, filterOperand);
    }

    @Override
    public final li.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(mi.d_2 encoder, Object obj) {
        FilterValueApiDto filterValueApiDto = (FilterValueApiDto) obj;
        td.a_2.p(encoder, "encoder");
        td.a_2.p(filterValueApiDto, "value");
        li.g_2 serialDescriptor = descriptor;
        mi.b_2 beginStructure = encoder.d(serialDescriptor);
        // All three fields are always written, in index order.
        beginStructure.l(0, filterValueApiDto.column, serialDescriptor);
        beginStructure.k(serialDescriptor, 1, FilterValueApiDto.serializers[1], filterValueApiDto.operator);
        beginStructure.o(serialDescriptor, 2, q_2.a, filterValueApiDto.value);
        beginStructure.b(serialDescriptor);
    }

    @Override
    public final ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }

    static {
        // The names below are matched on read and write, and their order fixes indices 0..2.
        i1_2 generatedDescriptor = new i1_2("ru.telvotia.esys.shared.core.data.dto.filter.FilterValueApiDto", instance, 3);
        generatedDescriptor.c("column", false);
        generatedDescriptor.c("operator", false);
        generatedDescriptor.c("value", false);
        descriptor = generatedDescriptor;
    }
}
