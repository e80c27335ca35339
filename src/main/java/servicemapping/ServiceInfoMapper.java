package servicemapping;

/**
 * Maps a service definition to ServiceInfo. Its callers (the discount mapper of CompositeScope)
 * copy the fields inline and only hold an instance.
 */
public final class ServiceInfoMapper {
}
