/*
 * Converts PassportUnknownApiDto to and from any kotlinx format as a structure with one optional
 * string element, type. Decoding leaves the field null when type is absent and lets the DTO
 * constructor substitute "UNKNOWN"; encoding drops type when it equals that default unless the
 * encoder asks for defaults. Together the two sides round-trip the default: an object with type
 * "UNKNOWN" may be written with no type and read back with the same value.
 */
package app.passport.dto;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import profile.model.PassportType;

import kotlinx.serialization.KSerializer;

public final class PassportUnknownApiDtoSerializer implements GeneratedSerializer {

    public static final PassportUnknownApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PassportUnknownApiDtoSerializer passportUnknownApiDtoSerializer = new PassportUnknownApiDtoSerializer();
        INSTANCE = passportUnknownApiDtoSerializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.user.profile.net.dto.passport.PassportUnknownApiDto", passportUnknownApiDtoSerializer, 1);
        // true marks type as optional, so a format may omit it; this matches the constructor's
        // default for a clear bit 0.
        pluginDescriptor.addElement("type", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        compositeDecoderBeginStructure.decodeSequentially();
        String type = null;
        int seenMask = 0;
        boolean decoding = true;
        while (decoding) {
            // -1 ends the loop once no elements remain; any index but 0 throws
            // UnknownFieldException.
            int elementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (elementIndex == -1) {
                decoding = false;
            } else {
                if (elementIndex != 0) {
                    throw new UnknownFieldException(elementIndex);
                }
                type = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // seenMask is 1 if type was read and 0 otherwise; with 0 the constructor ignores the null
        // type and stores "UNKNOWN".
        return new PassportUnknownApiDto(seenMask, type);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A null value passes the cast, so the null check just after still rejects it.
        PassportUnknownApiDto self = (PassportUnknownApiDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        PassportUnknownApiDtoCompanion companion = PassportUnknownApiDto.Companion;
        // Asks the encoder whether element 0 must be written even when it holds its default; when
        // true, type is written whatever its value.
        boolean encodeDefaults = output.shouldEncodeElementDefault(serialDesc, 0);
        String type = self.type;
        if (!encodeDefaults) {
            PassportType passportType = PassportType.PERSON;
            // the default type is left out unless defaults are encoded
            if (!Intrinsics.areEqual(type, "UNKNOWN")) {
                // Reached only for a non-default type; with type "UNKNOWN" the structure is closed
                // with no elements.
                output.encodeStringElement(serialDesc, 0, type);
            }
        } else {
            output.encodeStringElement(serialDesc, 0, type);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
