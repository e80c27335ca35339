package app.mapper;

import servicemapping.ServiceInfoMapper;
import service.ServiceItem;
import service.ServiceInfo;
import service.ServiceSource;
import service2.ServiceApiDto;
import service2.ServiceDefinitionApiDto;

import kotlin.jvm.internal.Intrinsics;

import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDbDto;
import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDefinitionDbDto;

public final class ServiceMapper {

    public final ServiceInfoMapper converter;

    public ServiceMapper(final ServiceInfoMapper converter) {
        this.converter = converter;
    }

    /**
     * Builds the domain item from the API DTO. For example, a service with cost null whose
     * definition costs 250.0 gets cost 250.0. A service with its own cost of 199.0 keeps 199.0,
     * while its ServiceInfo still holds the definition cost of 250.0.
     */
    public ServiceItem toDomain(final ServiceApiDto source) {
        Intrinsics.checkNotNullParameter(source, "source");

        ServiceDefinitionApiDto definition = source.serviceDefinition;

        // Without its own cost the service takes the cost of its definition
        return new ServiceItem(new ServiceSource(
                source.id,
                source.cost != null
                        ? source.cost
                        : definition.cost,
                new ServiceInfo(
                        definition.id,
                        definition.serviceId,
                        definition.name,
                        definition.description,
                        definition.cost,
                        definition.isOld, 0L, null, null)
        ));
    }

    public ServiceItem fromDbDto(ServiceDbDto source) {
        Intrinsics.checkNotNullParameter(source, "source");

        long id = source.getId();
        double cost = source.getCost();
        ServiceDefinitionDbDto definition = source.getServiceDefinition();
        // A database DTO without a definition fails here with an exception, before any ServiceItem
        // is built.
        Intrinsics.checkNotNull(definition);

        return new ServiceItem(new ServiceSource(
                id,
                cost,
                new ServiceInfo(
                        definition.getId(),
                        definition.getServiceId(),
                        definition.getName(),
                        definition.getDescription(),
                        definition.getCost(),
                        definition.isOld(), 0L, null, null)
        ));
    }

    /**
     * Builds a fresh database DTO and a fresh definition DTO on each call. Only the id, the cost
     * and the six definition values are copied, and the definition DTO is attached last.
     */
    public ServiceDbDto toDbDto(ServiceItem source) {
        Intrinsics.checkNotNullParameter(source, "source");

        ServiceDbDto dbDto = new ServiceDbDto();
        dbDto.setId(source.id);
        dbDto.setCost(source.cost);

        ServiceInfo info = source.definition;
        ServiceDefinitionDbDto definitionDbDto = new ServiceDefinitionDbDto();
        definitionDbDto.setId(info.id);
        definitionDbDto.setServiceId(info.serviceId);
        definitionDbDto.setName(info.name);
        definitionDbDto.setDescription(info.description);
        definitionDbDto.setCost(info.cost);
        definitionDbDto.setOld(info.isOld);
        dbDto.setServiceDefinition(definitionDbDto);

        return dbDto;
    }

}
