/*
 * Converts ConnectionApiDto to and from any kotlinx.serialization format using one shared
 * descriptor of seventeen elements. The static block builds INSTANCE and the descriptor. The
 * element order fixed there sets the indices that childSerializers, deserialize and serialize all
 * rely on, so these must change together. deserialize accepts elements in any order, records each
 * as a bit of seenFields and hands the mask to the ConnectionApiDto constructor, which enforces
 * the required elements. serialize writes elements in index order and skips credit when it holds
 * its default.
 */
package app.connection.dto;

import app.address2.AddressApiDto;
import app.address2.AddressApiDtoSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ConnectionApiDtoSerializer implements GeneratedSerializer {
    /**
     * One stateless instance, shared by ConnectionApiDtoCompanion and by the DTO constructor when
     * it reports missing elements.
     */
    public static final ConnectionApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ConnectionApiDtoSerializer connectionApiDto$$serializer = new ConnectionApiDtoSerializer();
        INSTANCE = connectionApiDto$$serializer;
        // 17 is the element count and must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.net.ConnectionApiDto", connectionApiDto$$serializer, 17);
        // The false flag marks an element as required. These names are the wire keys, and some
        // differ from the field names: is_actived feeds isActive, daily_costs feeds dailyCost and
        // recommended_payment_date feeds paymentDate.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("user_id", false);
        pluginGeneratedSerialDescriptor.addElement("address_id", false);
        pluginGeneratedSerialDescriptor.addElement("account_id", false);
        pluginGeneratedSerialDescriptor.addElement("login", false);
        pluginGeneratedSerialDescriptor.addElement("tariff_id", false);
        pluginGeneratedSerialDescriptor.addElement("next_tariff_id", false);
        pluginGeneratedSerialDescriptor.addElement("create_date", false);
        pluginGeneratedSerialDescriptor.addElement("is_actived", false);
        pluginGeneratedSerialDescriptor.addElement("is_blocked", false);
        pluginGeneratedSerialDescriptor.addElement("tariff", false);
        pluginGeneratedSerialDescriptor.addElement("macro_services", false);
        pluginGeneratedSerialDescriptor.addElement("address", false);
        pluginGeneratedSerialDescriptor.addElement("full_cost", false);
        pluginGeneratedSerialDescriptor.addElement("daily_costs", false);
        pluginGeneratedSerialDescriptor.addElement("recommended_payment_date", false);
        // credit is the only element flagged optional, which matches the constructor's 65535 mask
        // leaving bit 16 out.
        pluginGeneratedSerialDescriptor.addElement("credit", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // serialinternal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr;
        kSerializerArr = ConnectionApiDto.serializers;
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        KSerializer[] kSerializerArr2 = {longSerializer, longSerializer, longSerializer, longSerializer, StringSerializer.INSTANCE, longSerializer, longSerializer, longSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, ConnectionTariffApiDtoSerializer.INSTANCE, kSerializerArr[11], AddressApiDtoSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, BuiltinSerializersKt.getNullable(longSerializer), DoubleSerializer.INSTANCE};
        return kSerializerArr2;
    }

    @Override // serialapi.KSerializer
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArr = ConnectionApiDto.serializers;
        // The return value is ignored, so the index loop below runs for every format.
        beginStructure.decodeSequentially();
        // These placeholders never reach a finished object: the constructor throws when a required
        // bit is missing and replaces an absent credit with 0.0.
        ConnectionTariffApiDto tariff = null;
        String login = null;
        long id = 0L;
        long userId = 0L;
        long addressId = 0L;
        long accountId = 0L;
        long tariffId = 0L;
        long nextTariffId = 0L;
        long createDate = 0L;
        double fullCost = 0.0d;
        double dailyCost = 0.0d;
        double credit = 0.0d;
        int seenFields = 0;
        boolean isActive = false;
        boolean isBlocked = false;
        boolean decoding = true;
        List macroServices = null;
        AddressApiDto address = null;
        Long paymentDate = null;
        while (decoding) {
            // The decoder returns the next element's index in whatever order the input holds, or
            // -1 when the structure ends.
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    continue;
                // Each case stores the value and sets bit 1 << index; for example, case 4 (login)
                // sets 16. A repeated key overwrites the earlier value, and its bit stays set.
                case 0:
                    id = beginStructure.decodeLongElement(serialDescriptor, 0);
                    seenFields |= 1;
                    continue;
                case 1:
                    userId = beginStructure.decodeLongElement(serialDescriptor, 1);
                    seenFields |= 2;
                    continue;
                case 2:
                    addressId = beginStructure.decodeLongElement(serialDescriptor, 2);
                    seenFields |= 4;
                    continue;
                case 3:
                    accountId = beginStructure.decodeLongElement(serialDescriptor, 3);
                    seenFields |= 8;
                    continue;
                case 4:
                    login = beginStructure.decodeStringElement(serialDescriptor, 4);
                    seenFields |= 16;
                    continue;
                case 5:
                    tariffId = beginStructure.decodeLongElement(serialDescriptor, 5);
                    seenFields |= 32;
                    continue;
                case 6:
                    nextTariffId = beginStructure.decodeLongElement(serialDescriptor, 6);
                    seenFields |= 64;
                    continue;
                case 7:
                    createDate = beginStructure.decodeLongElement(serialDescriptor, 7);
                    seenFields |= 128;
                    continue;
                case 8:
                    isActive = beginStructure.decodeBooleanElement(serialDescriptor, 8);
                    seenFields |= 256;
                    continue;
                case 9:
                    isBlocked = beginStructure.decodeBooleanElement(serialDescriptor, 9);
                    seenFields |= 512;
                    continue;
                case 10:
                    tariff = (ConnectionTariffApiDto) beginStructure.decodeSerializableElement(serialDescriptor, 10, ConnectionTariffApiDtoSerializer.INSTANCE, tariff);
                    seenFields |= 1024;
                    continue;
                case 11:
                    macroServices = (List) beginStructure.decodeSerializableElement(serialDescriptor, 11, kSerializerArr[11], macroServices);
                    seenFields |= 2048;
                    continue;
                case 12:
                    address = (AddressApiDto) beginStructure.decodeSerializableElement(serialDescriptor, 12, AddressApiDtoSerializer.INSTANCE, address);
                    seenFields |= 4096;
                    continue;
                case 13:
                    fullCost = beginStructure.decodeDoubleElement(serialDescriptor, 13);
                    seenFields |= 8192;
                    continue;
                case 14:
                    dailyCost = beginStructure.decodeDoubleElement(serialDescriptor, 14);
                    seenFields |= 16384;
                    continue;
                case 15:
                    // An explicit null is accepted here, so paymentDate can stay null even with
                    // bit 15 set.
                    paymentDate = (Long) beginStructure.decodeNullableSerializableElement(serialDescriptor, 15, LongSerializer.INSTANCE, paymentDate);
                    seenFields |= 32768;
                    continue;
                case 16:
                    // Setting bit 16 is what makes the constructor keep this value instead of 0.0.
                    credit = beginStructure.decodeDoubleElement(serialDescriptor, 16);
                    seenFields |= 65536;
                    continue;
                default:
                    // Any index other than -1 or 0 to 16 is rejected here rather than skipped.
                    throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Missing required elements are reported by this constructor call, not by the loop.
        return new ConnectionApiDto(seenFields, id, userId, addressId, accountId, login, tariffId, nextTariffId, createDate, isActive, isBlocked, tariff, macroServices, address, fullCost, dailyCost, paymentDate, credit);
    }

    @Override // serialapi.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // serialapi.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        // A null value passes the cast and is then rejected by checkNotNullParameter.
        ConnectionApiDto connectionApiDto = (ConnectionApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(connectionApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Writes in index order, with the same indices and serializers that deserialize reads.
        beginStructure.encodeLongElement(serialDescriptor, 0, connectionApiDto.id);
        beginStructure.encodeLongElement(serialDescriptor, 1, connectionApiDto.userId);
        beginStructure.encodeLongElement(serialDescriptor, 2, connectionApiDto.addressId);
        beginStructure.encodeLongElement(serialDescriptor, 3, connectionApiDto.accountId);
        beginStructure.encodeStringElement(serialDescriptor, 4, connectionApiDto.login);
        beginStructure.encodeLongElement(serialDescriptor, 5, connectionApiDto.tariffId);
        beginStructure.encodeLongElement(serialDescriptor, 6, connectionApiDto.nextTariffId);
        beginStructure.encodeLongElement(serialDescriptor, 7, connectionApiDto.createDate);
        beginStructure.encodeBooleanElement(serialDescriptor, 8, connectionApiDto.isActive);
        beginStructure.encodeBooleanElement(serialDescriptor, 9, connectionApiDto.isBlocked);
        beginStructure.encodeSerializableElement(serialDescriptor, 10, ConnectionTariffApiDtoSerializer.INSTANCE, connectionApiDto.tariff);
        beginStructure.encodeSerializableElement(serialDescriptor, 11, ConnectionApiDto.serializers[11], connectionApiDto.macroServices);
        beginStructure.encodeSerializableElement(serialDescriptor, 12, AddressApiDtoSerializer.INSTANCE, connectionApiDto.address);
        beginStructure.encodeDoubleElement(serialDescriptor, 13, connectionApiDto.fullCost);
        beginStructure.encodeDoubleElement(serialDescriptor, 14, connectionApiDto.dailyCost);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 15, LongSerializer.INSTANCE, connectionApiDto.paymentDate);
        // credit is optional and only written when it differs from its default
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 16) || Double.compare(connectionApiDto.credit, 0.0d) != 0) {
            beginStructure.encodeDoubleElement(serialDescriptor, 16, connectionApiDto.credit);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // serialinternal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
