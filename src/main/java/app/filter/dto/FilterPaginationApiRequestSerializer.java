/*
 * Converts FilterPaginationApiRequest to and from any kotlinx.serialization format as a
 * two-element structure, with pagination at index 0 and filters at index 1. The static descriptor
 * fixes these names and indices, and childSerializers, deserialize and serialize all follow that
 * order. The filters element reuses the list serializer from
 * FilterPaginationApiRequest.serializers. Decoding records in a bit mask which elements arrived
 * and leaves the required-field check to the request's mask constructor.
 */
package app.filter.dto;

import api.dto.PaginationApiRequest;
import api.dto.PaginationApiRequestSerializer;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class FilterPaginationApiRequestSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so it already exists when the descriptor is built with it
     * as owner.
     */
    public static final FilterPaginationApiRequestSerializer instance = new FilterPaginationApiRequestSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The entries must follow the descriptor's index order: pagination first, then the filter
        // list.
        return new KSerializer[]{PaginationApiRequestSerializer.INSTANCE, FilterPaginationApiRequest.serializers[1]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] serializers = FilterPaginationApiRequest.serializers;
        // The returned flag is not read; elements are always fetched through the index loop below.
        beginStructure.decodeSequentially();
        PaginationApiRequest paginationApiRequest = null;
        List list = null;
        boolean decoding = true;
        int seenFields = 0;
        while (decoding) {
            // -1 means the structure has no more elements. 0 and 1 are descriptor indices, and any
            // other value is rejected.
            int decodeCollectionSize = beginStructure.decodeElementIndex(descriptor2);
            if (decodeCollectionSize == -1) {
                decoding = false;
            } else if (decodeCollectionSize == 0) {
                paginationApiRequest = (PaginationApiRequest) beginStructure.decodeSerializableElement(descriptor2, 0, PaginationApiRequestSerializer.INSTANCE, paginationApiRequest);
                seenFields |= 1;
            } else if (decodeCollectionSize != 1) {
                throw new UnknownFieldException(decodeCollectionSize);
            } else {
                list = (List) beginStructure.decodeSerializableElement(descriptor2, 1, serializers[1], list);
                seenFields |= 2;
            }
        }
        // Closes the structure opened above; it has to run after the last element is read.
        beginStructure.endStructure(descriptor2);
        // Example: input carrying only filters leaves seenFields at 2, so the constructor reports
        // pagination as missing.
        return new FilterPaginationApiRequest(seenFields, paginationApiRequest, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        FilterPaginationApiRequest filterPaginationApiRequest = (FilterPaginationApiRequest) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(filterPaginationApiRequest, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        FilterPaginationApiRequestCompanion filterPaginationApiRequestCompanion = FilterPaginationApiRequest.Companion;
        // Writes both elements in index order, so their order matches the descriptor.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, PaginationApiRequestSerializer.INSTANCE, filterPaginationApiRequest.pagination);
        beginStructure.encodeSerializableElement(serialDescriptor, 1, FilterPaginationApiRequest.serializers[1], filterPaginationApiRequest.filters);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // Both elements are added with optional set to false, so each must be present in the
        // input. The count 2 must equal the number of addElement calls.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.data.dto.filter.FilterPaginationApiRequest", instance, 2);
        generatedDescriptor.addElement("pagination", false);
        generatedDescriptor.addElement("filters", false);
        descriptor = generatedDescriptor;
    }
}
