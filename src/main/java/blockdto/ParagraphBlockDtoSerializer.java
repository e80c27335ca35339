/*
 * Converts EJParagraphBlockDto to and from kotlinx.serialization formats as a structure named
 * "paragraph" with one element, "data", whose value is handled by EJParagraphDtoSerializer. The
 * static descriptor is built once and shared by serialize, deserialize and getDescriptor, and
 * childSerializers lists the element serializer at the same index 0 as the descriptor entry.
 * Callers reach the singleton through ParagraphBlockDtoCompanion.serializer().
 */
package blockdto;

import editor.blocks.EJParagraphDto;
import editor.blocks.EJParagraphDtoSerializer;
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

public final class ParagraphBlockDtoSerializer implements GeneratedSerializer {
    
    /**
     * The descriptor's constructor receives INSTANCE, so INSTANCE must be assigned before the
     * static block runs, which this declaration order ensures.
     */
    public static final ParagraphBlockDtoSerializer INSTANCE = new ParagraphBlockDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("paragraph", INSTANCE, 1);
        // false marks "data" as not optional in the descriptor.
        pluginDescriptor.addElement("data", false);
        descriptor = pluginDescriptor;
    }
    
    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{EJParagraphDtoSerializer.INSTANCE};
    }
    
    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = ParagraphBlockDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        boolean reading = true;
        EJParagraphDto data = null;
        int seenMask = 0;
        while (reading) {
            // Reads element indices until -1, the library's signal that the structure is done;
            // index 0 is data and any other index raises UnknownFieldException.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The current value is passed as the prior value the library accepts for an
                // element read more than once.
                data = (EJParagraphDto) composite.decodeSerializableElement(descriptor, 0, EJParagraphDtoSerializer.INSTANCE, data);
                // Bit 0 of seenMask records that data was read; the mask goes to the
                // EJParagraphBlockDto constructor together with the value, which stays null if the
                // key never appeared.
                seenMask |= 1;
                continue;
            }
            reading = false;
        }
        composite.endStructure(descriptor);
        return new EJParagraphBlockDto(seenMask, data);
    }
    
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
    
    @Override
    public void serialize(Encoder encoder, Object value) {
        EJParagraphBlockDto paragraphBlockDto = (EJParagraphBlockDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(paragraphBlockDto, "value");
        SerialDescriptor descriptor = ParagraphBlockDtoSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Writes data at index 0 with the same child serializer used when reading, so output and
        // input agree.
        composite.encodeSerializableElement(descriptor, 0, EJParagraphDtoSerializer.INSTANCE, paragraphBlockDto.data);
        composite.endStructure(descriptor);
    }
    
    @Override
    public KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the library's shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
