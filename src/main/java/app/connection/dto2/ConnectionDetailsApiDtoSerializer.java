/*
 * Converts ConnectionDetailsApiDto to and from a kotlinx.serialization format. One shared instance
 * holds a fourteen-element descriptor. deserialize loops over the element indices the decoder
 * reports, keeps each value in a local and ORs bit 1 << index into a mask. It then hands
 * everything to the DTO constructor, which validates the mask. The nested tariff, the address and
 * the list go through their own serializers. serialize writes the elements back in index order and
 * skips a default credit.
 */
package app.connection.dto2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.address2.AddressApiDto;
import app.address2.AddressApiDtoSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ConnectionDetailsApiDtoSerializer implements GeneratedSerializer {
    public static final ConnectionDetailsApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ConnectionDetailsApiDtoSerializer connectionDetailsApiDtoSerializer = new ConnectionDetailsApiDtoSerializer();
        INSTANCE = connectionDetailsApiDtoSerializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.ConnectionDetailsApiDto", connectionDetailsApiDtoSerializer, 14);
        // The element index equals the bit position used in seenMask: id is index 0 (bit 1) and
        // credit is index 13 (bit 8192).
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("user_id", false);
        pluginDescriptor.addElement("address_id", false);
        pluginDescriptor.addElement("account_id", false);
        pluginDescriptor.addElement("login", false);
        pluginDescriptor.addElement("tariff_id", false);
        pluginDescriptor.addElement("next_tariff_id", false);
        pluginDescriptor.addElement("create_date", false);
        pluginDescriptor.addElement("tariff", false);
        pluginDescriptor.addElement("macro_services", false);
        pluginDescriptor.addElement("address", false);
        pluginDescriptor.addElement("full_cost", false);
        // Index 12 is stored under the key daily_costs but maps to the dailyCost field.
        pluginDescriptor.addElement("daily_costs", false);
        // true marks credit as optional; it is the only element allowed to be absent.
        pluginDescriptor.addElement("credit", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order mirrors the element indices; slot 9 is the shared list serializer kept on the
        // DTO.
        KSerializer[] serializers = ConnectionDetailsApiDto.serializers;
        // The eight long elements share one LongSerializer instance, and the three double elements
        // share one DoubleSerializer instance.
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        return new KSerializer[]{longSerializer, longSerializer, longSerializer, longSerializer, StringSerializer.INSTANCE, longSerializer, longSerializer, longSerializer, ConnectionTariffDetailsApiDtoSerializer.INSTANCE, serializers[9], AddressApiDtoSerializer.INSTANCE, doubleSerializer, doubleSerializer, doubleSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Rejects a null decoder before any structure is opened.
        SerialDescriptor desc = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        // The DTO's shared array; only index 9 is read from it, for macroServices.
        KSerializer[] serializers = ConnectionDetailsApiDto.serializers;
        beginStructure.decodeSequentially();
        boolean decoding = true;
        // Placeholders. Any field whose bit stays clear makes the constructor throw, except
        // credit, for which the constructor stores 0.0 itself.
        int seenMask = 0;
        ConnectionTariffDetailsApiDto tariff = null;
        String login = null;
        List macroServices = null;
        AddressApiDto address = null;
        double fullCost = 0.0d;
        double dailyCost = 0.0d;
        double credit = 0.0d;
        long id = 0;
        long userId = 0;
        long addressId = 0;
        long accountId = 0;
        long tariffId = 0;
        long nextTariffId = 0;
        long createDate = 0;
        while (decoding) {
            // Each call yields the index of the next element present, in input order, so keys may
            // arrive in any order.
            int index = beginStructure.decodeElementIndex(desc);
            switch (index) {
                // -1 is the decoder's end-of-structure signal.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    id = beginStructure.decodeLongElement(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    userId = beginStructure.decodeLongElement(desc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    addressId = beginStructure.decodeLongElement(desc, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    accountId = beginStructure.decodeLongElement(desc, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    login = beginStructure.decodeStringElement(desc, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    tariffId = beginStructure.decodeLongElement(desc, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    nextTariffId = beginStructure.decodeLongElement(desc, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    createDate = beginStructure.decodeLongElement(desc, 7);
                    seenMask |= 128;
                    break;
                case 8:
                    // Nested objects are decoded with their own serializer. The value decoded so
                    // far is passed as previousValue, and a repeated key replaces the local.
                    tariff = (ConnectionTariffDetailsApiDto) beginStructure.decodeSerializableElement(desc, 8, ConnectionTariffDetailsApiDtoSerializer.INSTANCE, tariff);
                    seenMask |= 256;
                    break;
                case 9:
                    macroServices = (List) beginStructure.decodeSerializableElement(desc, 9, serializers[9], macroServices);
                    seenMask |= 512;
                    break;
                case 10:
                    address = (AddressApiDto) beginStructure.decodeSerializableElement(desc, 10, AddressApiDtoSerializer.INSTANCE, address);
                    seenMask |= 1024;
                    break;
                case 11:
                    fullCost = beginStructure.decodeDoubleElement(desc, 11);
                    seenMask |= 2048;
                    break;
                case 12:
                    dailyCost = beginStructure.decodeDoubleElement(desc, 12);
                    seenMask |= 4096;
                    break;
                case 13:
                    // Setting 8192 tells the constructor to keep this credit instead of 0.0.
                    credit = beginStructure.decodeDoubleElement(desc, 13);
                    seenMask |= 8192;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before construction, so a missing-field error is raised only
        // after all input for this object has been consumed.
        beginStructure.endStructure(desc);
        // Arguments follow the element order, not the order in which the DTO declares its fields.
        return new ConnectionDetailsApiDto(seenMask, id, userId, addressId, accountId, login, tariffId, nextTariffId, createDate, tariff, macroServices, address, fullCost, dailyCost, credit);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Throws ClassCastException if obj is some other type.
        ConnectionDetailsApiDto connectionDetailsApiDto = (ConnectionDetailsApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(connectionDetailsApiDto, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        // Elements 0 to 12 are written unconditionally, so every required key appears in the
        // output.
        beginStructure.encodeLongElement(desc, 0, connectionDetailsApiDto.id);
        beginStructure.encodeLongElement(desc, 1, connectionDetailsApiDto.userId);
        beginStructure.encodeLongElement(desc, 2, connectionDetailsApiDto.addressId);
        beginStructure.encodeLongElement(desc, 3, connectionDetailsApiDto.accountId);
        beginStructure.encodeStringElement(desc, 4, connectionDetailsApiDto.login);
        beginStructure.encodeLongElement(desc, 5, connectionDetailsApiDto.tariffId);
        beginStructure.encodeLongElement(desc, 6, connectionDetailsApiDto.nextTariffId);
        beginStructure.encodeLongElement(desc, 7, connectionDetailsApiDto.createDate);
        // Nested values go through the same serializers used when decoding, so the two directions
        // stay symmetric.
        beginStructure.encodeSerializableElement(desc, 8, ConnectionTariffDetailsApiDtoSerializer.INSTANCE, connectionDetailsApiDto.tariff);
        beginStructure.encodeSerializableElement(desc, 9, ConnectionDetailsApiDto.serializers[9], connectionDetailsApiDto.macroServices);
        beginStructure.encodeSerializableElement(desc, 10, AddressApiDtoSerializer.INSTANCE, connectionDetailsApiDto.address);
        beginStructure.encodeDoubleElement(desc, 11, connectionDetailsApiDto.fullCost);
        beginStructure.encodeDoubleElement(desc, 12, connectionDetailsApiDto.dailyCost);
        // credit is optional: written only when defaults are encoded or it differs from 0.0
        if (beginStructure.shouldEncodeElementDefault(desc, 13) || Double.compare(connectionDetailsApiDto.credit, 0.0d) != 0) {
            beginStructure.encodeDoubleElement(desc, 13, connectionDetailsApiDto.credit);
        }
        beginStructure.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The DTO has no type parameters, so this array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
