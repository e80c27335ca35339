/*
 * Gives reflective code get and set access to a ServiceDefinitionDbDto's serviceId through one
 * shared object, casting the untyped receiver each time.
 */
package servicefields

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDefinitionDbDto

/**
 * Mutable property reference to [ServiceDefinitionDbDto.serviceId].
 */
internal object ServiceDefinitionServiceIdProperty :
    MutablePropertyReference1Impl(ServiceDefinitionDbDto::class.java, "serviceId", "getServiceId()J", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ServiceDefinitionDbDto).serviceId
    }

    /**
     * Any Number is accepted and converted with toLong, so a Double 4.0 is stored as 4L.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ServiceDefinitionDbDto).serviceId = (value as Number).toLong()
    }
}
