/*
 * Implements the kotlinx.serialization serializer for CreateLanbeTixRequest, shared through the
 * INSTANCE singleton. A static descriptor names the seven wire fields in snake_case in the same
 * order as the class's fields. That index order links the descriptor, childSerializers, the
 * seen-field bitmask, deserialize and serialize, so all of them must change together. deserialize
 * accepts elements in any order the decoder yields and leaves the completeness check to the
 * mask-taking constructor, while serialize writes all seven in index order.
 */
package app.statement.dto;

import java.util.List;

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

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class CreateStatementRequestSerializer implements GeneratedSerializer {
	/**
	 * Declared before the static block because static initializers run in textual order, and the
	 * descriptor constructor below must receive a non-null INSTANCE.
	 */
	public static final CreateStatementRequestSerializer INSTANCE = new CreateStatementRequestSerializer();
	private static final SerialDescriptor descriptor;

	static {
		// The 7 is the element count and must equal the number of addElement calls that follow.
		PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.create.statement.net.dto.CreateLanbeTixRequest", INSTANCE, 7);
		// The false flag marks each element as not optional, so the decoded mask must contain all
		// seven bits.
		generatedDescriptor.addElement("connection_id", false);
		generatedDescriptor.addElement("type", false);
		generatedDescriptor.addElement("services", false);
		generatedDescriptor.addElement("start_from", false);
		generatedDescriptor.addElement("end_to", false);
		generatedDescriptor.addElement("text", false);
		generatedDescriptor.addElement("direction", false);
		descriptor = generatedDescriptor;
	}

	/**
	 * Index order matches the descriptor. The nullable wrappers let services, start_from, end_to
	 * and direction carry null, while connection_id, type and text are non-null.
	 */
	@Override
	public final KSerializer[] childSerializers() {
		KSerializer[] serializers = CreateLanbeTixRequest.childSerializers;
		return new KSerializer[]{
				LongSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(serializers[2]),
				BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE,
				BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
		};
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		SerialDescriptor serialDescriptor = descriptor;
		CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
		KSerializer[] serializers = CreateLanbeTixRequest.childSerializers;
		// Its result is not used, because elements are always read through the decodeElementIndex
		// loop below, which handles any element order.
		compositeDecoder.decodeSequentially();
		boolean reading = true;
		// Bit i is set when element i is read. For example, reading only connection_id and text
		// gives 1 | 32 = 33.
		int seenMask = 0;
		long connectionId = 0;
		String type = null;
		List services = null;
		String text = null;
		String endTo = null;
		String startFrom = null;
		String direction = null;
		while (reading) {
			// A return of -1 ends the loop; any index outside 0 to 6 falls to the default branch.
			int index = compositeDecoder.decodeElementIndex(serialDescriptor);
			switch (index) {
				case -1:
					reading = false;
					break;
				case 0:
					connectionId = compositeDecoder.decodeLongElement(serialDescriptor, 0);
					seenMask |= 1;
					break;
				case 1:
					type = compositeDecoder.decodeStringElement(serialDescriptor, 1);
					seenMask |= 2;
					break;
				case 2:
					// The current value is passed as the previous value, which the decoder may use
					// if the element appears again.
					services = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, serializers[2], services);
					seenMask |= 4;
					break;
				case 3:
					startFrom = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, startFrom);
					seenMask |= 8;
					break;
				case 4:
					endTo = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, endTo);
					seenMask |= 16;
					break;
				case 5:
					text = compositeDecoder.decodeStringElement(serialDescriptor, 5);
					seenMask |= 32;
					break;
				case 6:
					direction = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, direction);
					seenMask |= 64;
					break;
				// Thrown for an index the descriptor does not define, which aborts decoding.
				default:
					throw new UnknownFieldException(index);
			}
		}
		compositeDecoder.endStructure(serialDescriptor);
		// The mask-taking constructor throws unless all seven bits are set.
		return new CreateLanbeTixRequest(seenMask, connectionId, type, services, startFrom, endTo, text, direction);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(Encoder encoder, Object obj) {
		CreateLanbeTixRequest value = (CreateLanbeTixRequest) obj;
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(value, "value");
		SerialDescriptor serialDescriptor = descriptor;
		CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
		compositeEncoder.encodeLongElement(serialDescriptor, 0, value.connectionId);
		compositeEncoder.encodeStringElement(serialDescriptor, 1, value.type);
		// Uses the same list serializer as deserialize, so services round-trips symmetrically.
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, CreateLanbeTixRequest.childSerializers[2], value.services);
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, value.startFrom);
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, value.endTo);
		compositeEncoder.encodeStringElement(serialDescriptor, 5, value.text);
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, value.direction);
		compositeEncoder.endStructure(serialDescriptor);
	}

	@Override
	public final KSerializer[] typeParametersSerializers() {
		// The class has no type parameters, so no serializers are supplied for them.
		return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
	}
}
