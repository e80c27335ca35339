package app.mapper;

import app.converter.ServiceInfoConverter;
import app.service.Service;
import app.service.ServiceInfo;
import service2.ServiceApiDto;
import service2.ServiceDefinitionApiDto;

import kotlin.jvm.internal.Intrinsics;

import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDbDto;
import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDefinitionDbDto;

/**
 * Converts services between the API DTO, the domain model and the database DTO.
 */
public final class ServiceMapper {

    public final ServiceInfoConverter converter;

    public ServiceMapper(final ServiceInfoConverter converter) {
        this.converter = converter;
    }

    /**
     * The definition is copied into ServiceInfo with its own cost, kept apart from the service
     * cost chosen below.
     */
    public Service toDomain(final ServiceApiDto source) {
        Intrinsics.checkNotNullParameter(source, "source");

        ServiceDefinitionApiDto definition = source.serviceDefinition;

        // Without its own cost the service takes the cost of its definition
        return new Service(
                source.id,
                source.cost != null
                        ? source.cost
                        : definition.cost,
                new ServiceInfo(
                        definition.id,
                        definition.groupId,
                        definition.name,
                        definition.description,
                        definition.cost,
                        definition.active)
        );
    }

    /**
     * The stored definition must be present; checkNotNull throws before any Service is built.
     */
    public Service fromDbDto(ServiceDbDto source) {
        Intrinsics.checkNotNullParameter(source, "source");

        long id = source.getId();
        // The stored cost is taken as is, with no fallback to the definition cost.
        double cost = source.getCost();
        ServiceDefinitionDbDto definition = source.getServiceDefinition();
        Intrinsics.checkNotNull(definition);

        return new Service(
                id,
                cost,
                new ServiceInfo(
                        definition.getId(),
                        definition.getGroupId(),
                        definition.getName(),
                        definition.getDescription(),
                        definition.getCost(),
                        definition.isActive())
        );
    }

    /**
     * Builds a new definition DTO on every call instead of reusing one, so the returned DTO shares
     * no definition object with other calls.
     */
    public ServiceDbDto toDbDto(Service source) {
        Intrinsics.checkNotNullParameter(source, "source");

        ServiceDbDto dbDto = new ServiceDbDto();
        dbDto.setId(source.id);
        dbDto.setCost(source.cost);

        ServiceInfo info = source.serviceInfo;
        ServiceDefinitionDbDto definitionDbDto = new ServiceDefinitionDbDto();
        definitionDbDto.setId(info.id);
        definitionDbDto.setGroupId(info.groupId);
        definitionDbDto.setName(info.name);
        definitionDbDto.setDescription(info.description);
        definitionDbDto.setCost(info.cost);
        definitionDbDto.setActive(info.active);
        dbDto.setServiceDefinition(definitionDbDto);

        return dbDto;
    }

}
