/*
 * Converts ChangeMacApiRequest to and from any kotlinx.serialization format. A static descriptor
 * lists four required string elements at indices 0 to 3, and serialize writes the fields at those
 * indices. deserialize reads whatever indices the decoder reports, records each in a bit mask and
 * passes the mask to the request's mask constructor, which enforces that all four arrived. The
 * index order must stay identical across the descriptor, childSerializers, serialize and
 * deserialize.
 */
package app.network.dto;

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
import kotlinx.serialization.internal.StringSerializer;

public final class ChangeMacApiRequestSerializer implements GeneratedSerializer {

    /**
     * INSTANCE is also passed to the descriptor in the static block below. Static initializers run
     * in textual order, so it is already assigned when that block runs.
     */
    public static final ChangeMacApiRequestSerializer INSTANCE = new ChangeMacApiRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name string identifies the type for formats that record it. The 4 is the
        // element count and must match the addElement calls, and false marks each element as
        // required.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.networkAddress.net.dto.ChangeMacApiRequest", INSTANCE, 4);
        generatedDescriptor.addElement("login", false);
        generatedDescriptor.addElement("ip", false);
        generatedDescriptor.addElement("city", false);
        generatedDescriptor.addElement("mac", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Holds one serializer per element index; all four are StringSerializer because every
        // field is a String.
        KSerializer<?>[] serializers = new KSerializer[4];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        serializers[3] = stringSerializer;
        return serializers;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // The class has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        ChangeMacApiRequest value = (ChangeMacApiRequest) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        // Opens a structure and writes the fields strictly in index order 0 to 3. endStructure
        // must close it for the format to finish the object.
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.login);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.ip);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.city);
        compositeEncoder.encodeStringElement(serialDescriptor, 3, value.mac);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        String login = null;
        // bit mask of the elements read so far
        int seen = 0;
        String ip = null;
        String city = null;
        String mac = null;
        boolean decoding = true;
        // Loops until the decoder reports -1, the library's done marker. A repeated index
        // overwrites the earlier value and leaves its bit set. Any index outside 0 to 3 falls into
        // the final branch and throws UnknownFieldException.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                login = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                ip = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                city = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                seen |= 4;
            } else {
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                mac = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                seen |= 8;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Missing elements stay null here, and the constructor rejects the result. For example,
        // seen 11 has bits 1, 2 and 8 but lacks bit 4 for city.
        return new ChangeMacApiRequest(seen, login, ip, city, mac);
    }
}
