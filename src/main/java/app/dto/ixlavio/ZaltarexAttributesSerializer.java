/*
 * Converts ZaltarexIxlaVioAttributesApiDto to and from kotlinx.serialization formats as one
 * variant of the sealed attribute serializer. It declares three string elements: an optional type
 * and a required username and password. deserialize reads whatever elements arrive and records
 * them in a mask. It hands the mask and values to the DTO constructor, which enforces the required
 * pair and defaults type. serialize omits type when it equals that default, unless the encoder
 * wants defaults, and writes the other two on every call.
 */
package app.dto.ixlavio;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

/**
 * Serializes ZaltarexIxlaVioAttributesApiDto under the serial name "zaltarex". Element
 * indices 0–2 must line up with mask bits 0x1, 0x2 and 0x4.
 */
public final class ZaltarexAttributesSerializer implements GeneratedSerializer {
    public static final ZaltarexAttributesSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        final ZaltarexAttributesSerializer serializer = new ZaltarexAttributesSerializer();
        instance = serializer;
        // The instance is created and stored first so the descriptor can be given the singleton. 3
        // is the element count and must match the addElement calls.
        final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("zaltarex", serializer, 3);
        // true makes type optional, while false makes username and password required keys.
        generatedDescriptor.addElement("type", true);
        generatedDescriptor.addElement("username", false);
        generatedDescriptor.addElement("password", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // All three slots use the string serializer because every element is a non-null String.
        final KSerializer[] value = new KSerializer[3];
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        value[0] = stringSerializer;
        value[1] = stringSerializer;
        value[2] = stringSerializer;
        return value;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final SerialDescriptor descriptor = ZaltarexAttributesSerializer.descriptor;
        final CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        int reading = 1;
        int mask = 0;
        String type = null;
        String username = null;
        String password = null;
        // Each pass handles one element: -1 stops, 0 to 2 decode a string and set that element's
        // bit, and other indices throw UnknownFieldException. A repeated key overwrites the value
        // and sets the same bit. Example: input with only username and password leaves mask 0x6,
        // which the constructor accepts.
        while (reading != 0) {
            final int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        password = composite.decodeStringElement(descriptor, 2);
                        mask |= 0x4;
                    }
                    else {
                        username = composite.decodeStringElement(descriptor, 1);
                        mask |= 0x2;
                    }
                }
                else {
                    type = composite.decodeStringElement(descriptor, 0);
                    mask |= 0x1;
                }
            }
            else {
                reading = 0;
            }
        }
        // endStructure comes before construction, so the decoder finishes the object even when the
        // constructor then throws for missing elements.
        composite.endStructure(descriptor);
        return new ZaltarexIxlaVioAttributesApiDto(mask, type, username, password);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ZaltarexAttributesSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final ZaltarexIxlaVioAttributesApiDto zaltarexIxlaVioAttributesApiDto = (ZaltarexIxlaVioAttributesApiDto)o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(zaltarexIxlaVioAttributesApiDto, "value");
        final SerialDescriptor descriptor = ZaltarexAttributesSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        final ZaltarexAttributesCompanion companion = ZaltarexIxlaVioAttributesApiDto.Companion;
        // True when the encoder is configured to write elements whose value equals their default.
        final boolean shouldEncodeElementDefault = composite.shouldEncodeElementDefault(descriptor, 0);
        final String type = zaltarexIxlaVioAttributesApiDto.type;
        // The type is written only when it differs from the default or defaults are encoded
        if (shouldEncodeElementDefault || !Intrinsics.areEqual(type, "zaltarex")) {
            composite.encodeStringElement(descriptor, 0, type);
        }
        // username and password are written unconditionally because they have no default.
        composite.encodeStringElement(descriptor, 1, zaltarexIxlaVioAttributesApiDto.username);
        composite.encodeStringElement(descriptor, 2, zaltarexIxlaVioAttributesApiDto.password);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
