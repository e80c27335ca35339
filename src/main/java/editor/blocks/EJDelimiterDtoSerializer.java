/*
 * Encodes and decodes EJDelimiterDto as a structure with zero elements. serialize only opens and
 * closes the structure. deserialize checks that the format reports the end of the structure at
 * once, then returns a new instance. The singleton and its descriptor come from the static block.
 */
package editor.blocks;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

public final class EJDelimiterDtoSerializer implements GeneratedSerializer {

    public static final EJDelimiterDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EJDelimiterDtoSerializer eJDelimiterDtoSerializer = new EJDelimiterDtoSerializer();
        INSTANCE = eJDelimiterDtoSerializer;
        // The element count of 0 means no addElement calls follow, and childSerializers must stay
        // empty to match.
        descriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.editor.js.net.dto.dataDto.EJDelimiterDto", eJDelimiterDtoSerializer, 0);
    }

    @Override // ki.KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // ni.GeneratedSerializer
    public KSerializer[] childSerializers() {
        // Empty because the descriptor declares no elements.
        return new KSerializer[0];
    }

    @Override // ni.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // ki.KSerializer
    public void serialize(Encoder encoder, Object value) {
        EJDelimiterDto eJDelimiterDto = (EJDelimiterDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(eJDelimiterDto, "value");
        SerialDescriptor descriptor3 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor3);
        EJDelimiterDtoCompanion companion = EJDelimiterDto.Companion;
        // Closing right after opening produces an empty structure in the output rather than
        // nothing at all.
        beginStructure.endStructure(descriptor3);
    }

    @Override // ki.KSerializer
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor3 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor3);
        beginStructure.decodeSequentially();
        int index = beginStructure.decodeElementIndex(descriptor3);
        // The delimiter has no fields, so any element index is unknown
        if (index != -1) {
            throw new UnknownFieldException(index);
        }
        // endStructure runs after the single index read, so the decoder consumes the end of the
        // structure before the instance is returned.
        beginStructure.endStructure(descriptor3);
        return new EJDelimiterDto();
    }
}
