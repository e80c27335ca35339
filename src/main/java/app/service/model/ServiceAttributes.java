package app.service.model;

/**
 * Attributes of a service extension, one class per serviceType.
 */
public interface ServiceAttributes {
}
