package app.filter.dto;

import api.dto.PaginationApiRequest;
import api.dto.PaginationApiRequestSerializer;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;

/**
 * Serializer for FilterPaginationApiRequest: pagination at index 0 and filters at index 1, both
 * required on decode.
 */
public final class FilterPaginationApiRequestSerializer implements f0_2 {
    public static final FilterPaginationApiRequestSerializer instance = new FilterPaginationApiRequestSerializer();
    private static final li.g_2 descriptor;

    @Override
    public final ki.b_2[] childSerializers() {
        // Index 1 reuses FilterPaginationApiRequest.serializers[1], so this list, decoding and
        // encoding all share one filters serializer.
        return new ki.b_2[]{PaginationApiRequestSerializer.INSTANCE, FilterPaginationApiRequest.serializers[1]};
    }

    @Override
    public final Object deserialize(mi.c_2 decoder) {
        td.a_2.p(decoder, "decoder");
        li.g_2 descriptor2 = descriptor;
        mi.a_2 beginStructure = decoder.d(descriptor2);
        // Slot 0 of this array is null, because pagination always goes through
        // PaginationApiRequestSerializer.INSTANCE directly.
        ki.b_2[] serializers = FilterPaginationApiRequest.serializers;
        beginStructure.x();
        PaginationApiRequest paginationApiRequest = null;
        List list = null;
        boolean decoding = true;
        // Bit 1 marks pagination and bit 2 marks filters, and the constructor needs 3. Filters
        // alone gives 2 and fails.
        int seenFields = 0;
        while (decoding) {
            // Next field index: -1 ends the loop, 0 and 1 read fields, and anything else throws
            // UnknownFieldException. A repeated field overwrites its earlier value.
            int decodeCollectionSize = beginStructure.j(descriptor2);
            if (decodeCollectionSize == -1) {
                decoding = false;
            } else if (decodeCollectionSize == 0) {
                paginationApiRequest = (PaginationApiRequest) beginStructure.k(descriptor2, 0, PaginationApiRequestSerializer.INSTANCE, paginationApiRequest);
                seenFields |= 1;
            } else if (decodeCollectionSize != 1) {
                throw new UnknownFieldException(decodeCollectionSize);
            } else {
                list = (List) beginStructure.k(descriptor2, 1, serializers[1], list);
                seenFields |= 2;
            }
        }
        beginStructure.b(descriptor2);
        return new FilterPaginationApiRequest(seenFields, paginationApiRequest, list);
    }

    @Override
    public final li.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(mi.d_2 encoder, Object obj) {
        FilterPaginationApiRequest filterPaginationApiRequest = (FilterPaginationApiRequest) obj;
        td.a_2.p(encoder, "encoder");
        td.a_2.p(filterPaginationApiRequest, "value");
        li.g_2 serialDescriptor = descriptor;
        mi.b_2 beginStructure = encoder.d(serialDescriptor);
        FilterPaginationApiRequestCompanion filterPaginationApiRequestCompanion = FilterPaginationApiRequest.Companion;
        // Both fields are always written, pagination first, matching the descriptor order.
        beginStructure.k(serialDescriptor, 0, PaginationApiRequestSerializer.INSTANCE, filterPaginationApiRequest.pagination);
        beginStructure.k(serialDescriptor, 1, FilterPaginationApiRequest.serializers[1], filterPaginationApiRequest.filters);
        beginStructure.b(serialDescriptor);
    }

    @Override
    public final ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }

    static {
        // The element names here are matched on read and write, and their order fixes indices 0
        // and 1.
        i1_2 generatedDescriptor = new i1_2("ru.telvotia.esys.shared.core.data.dto.filter.FilterPaginationApiRequest", instance, 2);
        generatedDescriptor.c("pagination", false);
        generatedDescriptor.c("filters", false);
        descriptor = generatedDescriptor;
    }
}
