package servicedetailsmapping;

/**
 * Maps the services of a macro service's details; CompositeScope (kind 13) builds each
 * ServiceSource inline and maps its definition through attributesMapper.
 */
public final class ServiceDetailsMapper {
    public final ServiceDefinitionMapper attributesMapper;

    public ServiceDetailsMapper(ServiceDefinitionMapper attributesMapper) {
        this.attributesMapper = attributesMapper;
    }
}
