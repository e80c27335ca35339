/*
 * Reads and writes ResponseDto as a structure with one element, "blocks", holding a List. The
 * element serializer is taken from ResponseDto.childSerializers[0] in childSerializers,
 * deserialize and serialize alike, so all three stay in step with whatever that array holds. The
 * descriptor carries the qualified serial name set in the static block, and INSTANCE is declared
 * first because the descriptor takes it as an argument.
 */
package blockdto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ResponseDtoSerializer implements GeneratedSerializer {
    
    public static final ResponseDtoSerializer INSTANCE = new ResponseDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.editor.js.net.dto.EJResponseDto", INSTANCE, 1);
        // false declares "blocks" as not optional in the descriptor.
        pluginDescriptor.addElement("blocks", false);
        descriptor = pluginDescriptor;
    }
    
    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{ResponseDto.childSerializers[0]};
    }
    
    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = ResponseDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // The array is read once before the loop; slot 0 is the serializer for the blocks list.
        KSerializer[] serializers = ResponseDto.childSerializers;
        composite.decodeSequentially();
        boolean reading = true;
        List list = null;
        int seenMask = 0;
        while (reading) {
            // Index -1 ends the loop; 0 decodes blocks, passing the list read so far as the prior
            // value, and anything else throws UnknownFieldException.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                list = (List) composite.decodeSerializableElement(descriptor, 0, serializers[0], list);
                // Bit 0 records that blocks appeared; list stays null otherwise, and both reach
                // the ResponseDto constructor.
                seenMask |= 1;
                continue;
            }
            reading = false;
        }
        composite.endStructure(descriptor);
        return new ResponseDto(seenMask, list);
    }
    
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
    
    @Override
    public void serialize(Encoder encoder, Object value) {
        ResponseDto responseDto = (ResponseDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(responseDto, "value");
        SerialDescriptor descriptor = ResponseDtoSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Writes the blocks field through the same serializer slot that deserialize reads with.
        composite.encodeSerializableElement(descriptor, 0, ResponseDto.childSerializers[0], responseDto.blocks);
        composite.endStructure(descriptor);
    }
    
    @Override
    public KSerializer[] typeParametersSerializers() {
        // No type parameters, so the library's shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
