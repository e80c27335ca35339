/*
 * Reads and writes FilterValueApiDto as a three-element structure. Column is a string at index 0,
 * operator is at index 1 through the serializer held in FilterValueApiDto.serializers, and value
 * is a nullable JsonElement at index 2. deserialize collects elements in whatever order the
 * decoder reports them, marks each one in a bit mask and hands the mask to the DTO's checking
 * constructor. serialize writes all three in index order, and the static descriptor that names
 * them must stay in step with both methods.
 */
package app.filter.dto;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class FilterValueApiDtoSerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, so the descriptor can take it as its serializer.
     */
    public static final FilterValueApiDtoSerializer instance = new FilterValueApiDtoSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Index 2 is wrapped as nullable so the child serializers report value as nullable,
        // matching the nullable calls in deserialize and serialize.
        return new KSerializer[]{StringSerializer.INSTANCE, FilterValueApiDto.serializers[1], BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] serializers = FilterValueApiDto.serializers;
        beginStructure.decodeSequentially();
        String column = null;
        int seenFields = 0;
        FilterOperator filterOperator = null;
        JsonElement filterOperand = null;
        boolean decoding = true;
        while (decoding) {
            // -1 ends the loop. Indices 0 to 2 fill the locals and set bits 1, 2 and 4; any other
            // index throws UnknownFieldException.
            int decodeCollectionSize = beginStructure.decodeElementIndex(descriptor2);
            if (decodeCollectionSize == -1) {
                decoding = false;
            } else if (decodeCollectionSize == 0) {
                column = beginStructure.decodeStringElement(descriptor2, 0);
                seenFields |= 1;
            } else if (decodeCollectionSize == 1) {
                filterOperator = (FilterOperator) beginStructure.decodeSerializableElement(descriptor2, 1, serializers[1], filterOperator);
                seenFields |= 2;
            } else if (decodeCollectionSize != 2) {
                throw new UnknownFieldException(decodeCollectionSize);
            } else {
                // A JSON null here gives a null filterOperand, but the element still counts as
                // present.
                filterOperand = (JsonElement) beginStructure.decodeNullableSerializableElement(descriptor2, 2, JsonElementSerializer.INSTANCE, filterOperand);
                seenFields |= 4;
            }
        }
        beginStructure.endStructure(descriptor2);
        // Example: input with only column and operator gives seenFields 1 + 2 = 3, which fails the
        // mask 7 check in the constructor.
        return new FilterValueApiDto(seenFields, column, filterOperator, filterOperand);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        FilterValueApiDto filterValueApiDto = (FilterValueApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(filterValueApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, filterValueApiDto.column);
        beginStructure.encodeSerializableElement(serialDescriptor, 1, FilterValueApiDto.serializers[1], filterValueApiDto.operator);
        // A null value is passed to the nullable encode call rather than being left out.
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, JsonElementSerializer.INSTANCE, filterValueApiDto.value);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // Adds three required elements; these names are the keys a JSON format reads and writes.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.data.dto.filter.FilterValueApiDto", instance, 3);
        generatedDescriptor.addElement("column", false);
        generatedDescriptor.addElement("operator", false);
        generatedDescriptor.addElement("value", false);
        descriptor = generatedDescriptor;
    }
}
