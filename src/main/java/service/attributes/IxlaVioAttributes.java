package service.attributes;

/**
 * Attributes of a macro service, one class per attributes type.
 */
public interface IxlaVioAttributes {
}
