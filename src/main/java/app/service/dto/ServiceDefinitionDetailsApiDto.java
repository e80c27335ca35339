/*
 * Serializable definition of a service: its ids, name, optional description, cost, an is-old flag,
 * a service type code, and optional extension and params objects. The serializer builds it through
 * the seen-mask constructor, which enforces the required keys and falls back to null for an absent
 * extension. equals compares all nine fields, and hashCode counts each nullable field as 0 when it
 * is null.
 */
package app.service.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import zaltarex.dto.ZaltarexParamsApiDto;

@Serializable
public final class ServiceDefinitionDetailsApiDto{
    /**
     * Идентификатор описания услуги
     */
    public final long id;

    /**
     * Идентификатор услуги
     */
    public final long serviceId;

    /**
     * Название услуги
     */
    public final String name;

    /**
     * Описание услуги
     */
    public final String description;

    /**
     * Стоимость услуги
     */
    public final double cost;

    /**
     * Флаг устаревшей услуги
     */
    public final boolean isOld;

    /**
     * Идентификатор типа услуги
     */
    public final long serviceType;

    /**
     * Дополнительные параметры услуги
     */
    public final ServiceExtensionApiDto extension;

    /**
     * Дополнительные сервисные параметры услуги
     */
    public final ZaltarexParamsApiDto params;

    /**
     * Exposes ServiceDefinitionDetailsApiDtoSerializer to callers that look up the serializer
     * through the class.
     */
    public static final ServiceDefinitionDetailsApiDtoCompanion Companion = new ServiceDefinitionDetailsApiDtoCompanion();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ServiceDefinitionDetailsApiDto)) {
            return false;
        } else {
            ServiceDefinitionDetailsApiDto that = (ServiceDefinitionDetailsApiDto)other;
            if (this.id != that.id) {
                return false;
            } else if (this.serviceId != that.serviceId) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else if (Double.compare(this.cost, that.cost) != 0) {
                return false;
            } else if (this.isOld != that.isOld) {
                return false;
            } else if (this.serviceType != that.serviceType) {
                return false;
            } else if (!Intrinsics.areEqual(this.extension, that.extension)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.params, that.params);
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = Long.hashCode(this.id) * 31;
        hash = (hash + Long.hashCode(this.serviceId)) * 31;
        hash = (hash + this.name.hashCode()) * 31;
        String descriptionValue = this.description;
        // Nullable fields add 0 when null; each step computes (running value + field hash) * 31.
        int combined = (hash + (descriptionValue == null ? 0 : descriptionValue.hashCode())) * 31;
        combined = (combined + Double.hashCode(this.cost)) * 31;
        combined = (combined + Boolean.hashCode(this.isOld)) * 31;
        combined = (combined + Long.hashCode(this.serviceType)) * 31;
        ServiceExtensionApiDto extensionValue = this.extension;
        combined = (combined + (extensionValue == null ? 0 : extensionValue.hashCode())) * 31;
        ZaltarexParamsApiDto paramsValue = this.params;
        // params adds only the hash of its packId, or 0 when it is absent.
        return combined + (paramsValue != null ? Long.hashCode(paramsValue.packId) : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("ServiceDefinitionDetailsApiDto(id=").append(this.id).append(", serviceId=").append(this.serviceId).append(", name=").append(this.name).append(", description=").append(this.description).append(", cost=").append(this.cost).append(", isOld=").append(this.isOld).append(", serviceType=");
        builder.append(this.serviceType).append(", extension=").append(this.extension).append(", params=").append(this.params).append(')');
        return builder.toString();
    }

    // Used by the serializer; seen has one bit per decoded field, only extension (bit 0x80) is optional
    public ServiceDefinitionDetailsApiDto(double cost, int seen, long id, long serviceId, long serviceType, String name, String description, ServiceExtensionApiDto extension, ZaltarexParamsApiDto params, boolean isOld) {
        // 383 is binary 101111111, which covers every bit from 0 to 8 except bit 7 (extension). A
        // payload without params gives seen 255, and 255 & 383 = 127, so it throws; a payload
        // without extension gives 383 and passes. Note that this constructor takes cost before
        // seen, so callers must keep that argument order.
        if (383 != (seen & 383)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 383, ServiceDefinitionDetailsApiDtoSerializer.INSTANCE.getDescriptor());
            // Unreachable after the throwing call; it ensures the final fields are assigned only
            // on the success path.
            throw null;
        }

        this.id = id;
        this.serviceId = serviceId;
        this.name = name;
        this.description = description;
        this.cost = cost;
        this.isOld = isOld;
        this.serviceType = serviceType;
        // When the extension key was not read, the field is set to null regardless of the
        // argument; null is the default for that optional key.
        if ((seen & 128) == 0) {
            this.extension = null;
        } else {
            this.extension = extension;
        }

        this.params = params;
    }


}
