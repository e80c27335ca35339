/*
 * Gives reflective code get and set access to the ServiceDefinitionDbDto linked from a
 * ServiceDbDto, through one shared object. The signature string carries the full JVM descriptor of
 * the getter's return type.
 */
package servicefields

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDbDto
import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDefinitionDbDto

/**
 * Mutable property reference to [ServiceDbDto.serviceDefinition].
 */
internal object ServiceDefinitionProperty :
    MutablePropertyReference1Impl(
        ServiceDbDto::class.java,
        "serviceDefinition",
        "getServiceDefinition()Lru/telvotia/esys/shared/connection/db/dto/service/ServiceDefinitionDbDto;",
        0
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ServiceDbDto).serviceDefinition
    }

    /**
     * The cast is to a nullable type, so passing null clears the link; a value of any other type
     * throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ServiceDbDto).serviceDefinition = value as ServiceDefinitionDbDto?
    }
}
