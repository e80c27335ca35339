/*
 * Gives reflective code get and set access to a ServiceDefinitionDbDto's id through one shared
 * object, casting the untyped receiver each time.
 */
package servicefields

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDefinitionDbDto

/**
 * Mutable property reference to [ServiceDefinitionDbDto.id].
 */
internal object ServiceDefinitionIdProperty :
    MutablePropertyReference1Impl(ServiceDefinitionDbDto::class.java, "id", "getId()J", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ServiceDefinitionDbDto).id
    }

    /**
     * Any Number is accepted and converted with toLong, so an Int 5 becomes 5L and a Double 2.9
     * becomes 2.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ServiceDefinitionDbDto).id = (value as Number).toLong()
    }
}
