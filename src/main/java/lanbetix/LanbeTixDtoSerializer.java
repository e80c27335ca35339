/*
 * Converts LanbeTixDto to and from any kotlinx.serialization format using one static descriptor
 * with twelve required elements. deserialize reads elements in whatever order the decoder reports
 * them and records each in a bit mask. It hands that mask to the LanbeTixDto constructor, which
 * rejects incomplete input. serialize writes all twelve elements in index order, sending nullable
 * fields through nullable wrappers. childSerializers lists the per-element serializers in the same
 * index order.
 */
package lanbetix;

import app.address2.AddressApiDto;
import app.address2.AddressApiDtoSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Serializer for LanbeTixDto. Indices 0 to 11 must match across the descriptor,
 * childSerializers, deserialize and serialize.
 */
public final class LanbeTixDtoSerializer implements GeneratedSerializer {
    /**
     * Single shared instance; LanbeTixDtoCompanion.serializer() returns it.
     */
    public static final LanbeTixDtoSerializer instance;
    /**
     * Built once in the static block and shared by every encode and decode call.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created before the descriptor because the descriptor takes a reference
        // to it.
        LanbeTixDtoSerializer lanbeTixDtoSerializer = new LanbeTixDtoSerializer();
        instance = lanbeTixDtoSerializer;
        // The serial name and the element count of 12 define the descriptor. The element names
        // added below are the keys the format reads and writes, so renaming one changes which
        // input key fills that field.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.statement.net.dto.LanbeTixDto", lanbeTixDtoSerializer, 12);
        // Passing false marks each element as not optional, which is why no element has a default
        // and the constructor requires all twelve bits.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("docs_id", false);
        pluginGeneratedSerialDescriptor.addElement("connection_id", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("status", false);
        pluginGeneratedSerialDescriptor.addElement("creation_datetime", false);
        pluginGeneratedSerialDescriptor.addElement("status_change_datetime", false);
        pluginGeneratedSerialDescriptor.addElement("last_access", false);
        pluginGeneratedSerialDescriptor.addElement("statement", false);
        pluginGeneratedSerialDescriptor.addElement("direction", false);
        pluginGeneratedSerialDescriptor.addElement("login", false);
        pluginGeneratedSerialDescriptor.addElement("address", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array slots follow the element indices. Nullable fields are wrapped with getNullable so
        // an explicit null is accepted, while id, connectionId and creationDatetime use the plain
        // long serializer.
        KSerializer[] serializers = new KSerializer[12];
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        serializers[0] = longSerializer;
        serializers[1] = BuiltinSerializersKt.getNullable(longSerializer);
        serializers[2] = longSerializer;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[3] = stringSerializer;
        serializers[4] = stringSerializer;
        serializers[5] = longSerializer;
        serializers[6] = BuiltinSerializersKt.getNullable(longSerializer);
        serializers[7] = BuiltinSerializersKt.getNullable(longSerializer);
        serializers[8] = stringSerializer;
        serializers[9] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[10] = stringSerializer;
        // address is delegated to AddressApiDtoSerializer, wrapped so the element may be null.
        serializers[11] = BuiltinSerializersKt.getNullable(AddressApiDtoSerializer.INSTANCE);
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        input.decodeSequentially();
        // These nulls and zeros are placeholders. Whether an element arrived is judged only by
        // seenMask, so an element explicitly sent as null still counts as present.
        Long statusChangeDatetime = null;
        AddressApiDto address = null;
        Long docsId = null;
        String type = null;
        String status = null;
        String statement = null;
        String login = null;
        long id = 0L;
        long connectionId = 0L;
        long creationDatetime = 0L;
        // one bit per element read; the constructor checks that all of them are present
        int seenMask = 0;
        boolean decoding = true;
        Long lastAccess = null;
        String direction = null;
        while (decoding) {
            // -1 signals the end of the structure; indices arrive in the order the format reports
            // them, not necessarily 0 to 11.
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    id = input.decodeLongElement(serialDesc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    // Nullable elements decode through the wrapped serializer with the current
                    // value passed as the previous one; a decoded null still sets the bit.
                    docsId = (Long) input.decodeNullableSerializableElement(serialDesc, 1, LongSerializer.INSTANCE, docsId);
                    seenMask |= 2;
                    break;
                case 2:
                    connectionId = input.decodeLongElement(serialDesc, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    type = input.decodeStringElement(serialDesc, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    status = input.decodeStringElement(serialDesc, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    creationDatetime = input.decodeLongElement(serialDesc, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    statusChangeDatetime = (Long) input.decodeNullableSerializableElement(serialDesc, 6, LongSerializer.INSTANCE, statusChangeDatetime);
                    seenMask |= 64;
                    break;
                case 7:
                    lastAccess = (Long) input.decodeNullableSerializableElement(serialDesc, 7, LongSerializer.INSTANCE, lastAccess);
                    seenMask |= 128;
                    break;
                case 8:
                    statement = input.decodeStringElement(serialDesc, 8);
                    seenMask |= 256;
                    break;
                case 9:
                    direction = (String) input.decodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, direction);
                    seenMask |= 512;
                    break;
                case 10:
                    login = input.decodeStringElement(serialDesc, 10);
                    seenMask |= 1024;
                    break;
                case 11:
                    address = (AddressApiDto) input.decodeNullableSerializableElement(serialDesc, 11, AddressApiDtoSerializer.INSTANCE, address);
                    seenMask |= 2048;
                    break;
                // Any other index, including negative codes other than -1, aborts with
                // UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before the constructor runs, so a missing-field error is raised
        // only after the whole object has been consumed.
        input.endStructure(serialDesc);
        // Worked case: if login never arrives, seenMask ends as 4095 - 1024 = 3071, and the
        // constructor throws instead of building an object with a null login.
        return new LanbeTixDto(seenMask, id, docsId, connectionId, type, status, creationDatetime, statusChangeDatetime, lastAccess, statement, direction, login, address);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A null value passes the cast and is rejected by the check below; any other type throws
        // ClassCastException here.
        LanbeTixDto value = (LanbeTixDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Every element is handed to the encoder in index order 0 to 11, nulls included through
        // the nullable calls, matching what deserialize needs to fill its mask.
        output.encodeLongElement(serialDesc, 0, value.id);
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 1, longSerializer, value.docsId);
        output.encodeLongElement(serialDesc, 2, value.connectionId);
        output.encodeStringElement(serialDesc, 3, value.type);
        output.encodeStringElement(serialDesc, 4, value.status);
        output.encodeLongElement(serialDesc, 5, value.creationDatetime);
        output.encodeNullableSerializableElement(serialDesc, 6, longSerializer, value.statusChangeDatetime);
        output.encodeNullableSerializableElement(serialDesc, 7, longSerializer, value.lastAccess);
        output.encodeStringElement(serialDesc, 8, value.statement);
        output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, value.direction);
        output.encodeStringElement(serialDesc, 10, value.login);
        output.encodeNullableSerializableElement(serialDesc, 11, AddressApiDtoSerializer.INSTANCE, value.address);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so this returns an empty array.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
