/*
 * Maps EJStyleDto values to and from a single string, so a list style appears as a primitive in
 * the serialized form. Encoding writes the object's value string. Decoding reads a string and
 * searches EJStyleDto.STYLES for the first entry whose value equals it.
 */
package editor.blocks;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

public final class ListTypeSerializer implements KSerializer {

    public static final ListTypeSerializer INSTANCE;
    public static final SerialDescriptor descriptor;

    static {
        ListTypeSerializer listTypeSerializer = new ListTypeSerializer();
        INSTANCE = listTypeSerializer;
        // Declared as a primitive string kind named ListType, so formats treat the style as a
        // plain string, not a structure.
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ListType", PrimitiveKind.STRING.INSTANCE);
    }

    @Override // ki.KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // ki.KSerializer
    public void serialize(Encoder encoder, Object value) {
        EJStyleDto eJStyleDto = (EJStyleDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(eJStyleDto, "value");
        encoder.encodeString(eJStyleDto.value);
    }

    @Override // ki.KSerializer
    public Object deserialize(Decoder decoder) {
        Object obj;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        String content = decoder.decodeString();
        ListTypeSerializerCompanion companion = EJStyleDto.Companion;
        companion.getClass();
        Intrinsics.checkNotNullParameter(content, "style");
        // Linear search in STYLES order, so the first entry with a matching value wins if two
        // share one.
        Iterator iterator = EJStyleDto.STYLES.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (Intrinsics.areEqual(((EJStyleDto) obj).value, content)) {
                break;
            }
        }
        EJStyleDto eJStyleDto = (EJStyleDto) obj;
        if (eJStyleDto == null) {
            // A string with no matching style ends decoding with this exception instead of
            // yielding null.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        return eJStyleDto;
    }
}
