package servicedetailsmapping;

import app.mapping.StatementMapper;
import app.service.CaTVServiceAttributesApiDto;
import app.service.GeneralServiceAttributesApiDto;
import app.service.ServiceAttributesApiDto;
import app.service.ZaltarexOnlineCinemaServiceAttributesApiDto;
import app.service.ZaltarexTvPacketServiceAttributesApiDto;
import app.service.dto.ServiceDefinitionDetailsApiDto;
import app.service.dto.ServiceExtensionApiDto;
import app.service.model.CaTvServiceAttributes;
import app.service.model.GeneralServiceAttributes;
import app.service.model.ServiceAttributes;
import app.service.model.ServiceExtension;
import app.service.model.ServiceType;
import app.service.model.UnknownServiceAttributes;
import app.service.model.ZaltarexOnlineCinemaServiceAttributes;
import app.service.model.ZaltarexTvPacketServiceAttributes;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;
import service.ServiceInfo;

/** Maps a service definition of the connection details, with its extension, to ServiceInfo. */
public final class ServiceDefinitionMapper {

    public final ServiceInfo map(ServiceDefinitionDetailsApiDto source) {
        // A null source fails here with an exception naming the parameter, before any field is
        // read.
        Intrinsics.checkNotNullParameter(source, "source");
        ServiceExtensionApiDto extension = source.extension;
        return new ServiceInfo(source.id, source.serviceId, source.name, source.description, source.cost, source.isOld,
                source.serviceType, extension != null ? mapExtension(extension) : null,
                source.params != null ? source.params.packId : null);
    }

    public static ServiceExtension mapExtension(ServiceExtensionApiDto source) {
        ServiceAttributesApiDto dto = source.attributes;
        ServiceAttributes attributes;
        ServiceType type;
        // The checks run in this order and each DTO class maps to exactly one ServiceType; null
        // attributes fail every instanceof and fall through to the unknown branch.
        if (dto instanceof GeneralServiceAttributesApiDto) {
            GeneralServiceAttributesApiDto general = (GeneralServiceAttributesApiDto) dto;
            // text is free-form JSON: a primitive yields its content without quotes, so the JSON
            // string "Hello" becomes Hello, while an object or array is kept as its JSON text,
            // such as {"a":1}.
            JsonElement text = general.text;
            attributes = new GeneralServiceAttributes(general.banner != null ? StatementMapper.toDomain(general.banner) : null,
                    general.cover != null ? StatementMapper.toDomain(general.cover) : null,
                    text instanceof JsonPrimitive ? ((JsonPrimitive) text).getContent() : text != null ? text.toString() : null);
            type = ServiceType.GENERAL;
        } else if (dto instanceof CaTVServiceAttributesApiDto) {
            attributes = new CaTvServiceAttributes(((CaTVServiceAttributesApiDto) dto).numberOfChannels);
            type = ServiceType.CATV;
        } else if (dto instanceof ZaltarexOnlineCinemaServiceAttributesApiDto) {
            ZaltarexOnlineCinemaServiceAttributesApiDto cinema = (ZaltarexOnlineCinemaServiceAttributesApiDto) dto;
            attributes = new ZaltarexOnlineCinemaServiceAttributes(cinema.packId,
                    cinema.icon != null ? StatementMapper.toDomain(cinema.icon) : null,
                    cinema.banner != null ? StatementMapper.toDomain(cinema.banner) : null);
            type = ServiceType.ZALTAREX_ONLINE_CINEMA;
        } else if (dto instanceof ZaltarexTvPacketServiceAttributesApiDto) {
            ZaltarexTvPacketServiceAttributesApiDto packet = (ZaltarexTvPacketServiceAttributesApiDto) dto;
            attributes = new ZaltarexTvPacketServiceAttributes(packet.packId,
                    packet.cover != null ? StatementMapper.toDomain(packet.cover) : null, packet.numberOfChannels);
            type = ServiceType.ZALTAREX_TV_PACKET;
        } else {
            // Attributes of any other class keep only the extension's serviceType, so the raw type
            // still reaches callers alongside ServiceType.UNKNOWN.
            attributes = new UnknownServiceAttributes(source.serviceType);
            type = ServiceType.UNKNOWN;
        }
        // The extension's own fields are copied unchanged whichever branch ran; only the
        // attributes and the type differ.
        return new ServiceExtension(source.id, source.title, source.description, source.serviceId, source.createdBy,
                attributes, type);
    }
}
