/*
 * Reads and writes the same ServiceDefinitionDbDto id field as ServiceDefinitionIdProperty,
 * through one shared object.
 */
package servicefields

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDefinitionDbDto

/**
 * Mutable property reference to [ServiceDefinitionDbDto.id].
 */
internal object ServiceDefinitionRowIdProperty :
    MutablePropertyReference1Impl(ServiceDefinitionDbDto::class.java, "id", "getId()J", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ServiceDefinitionDbDto).id
    }

    /**
     * Any Number is accepted and converted with toLong, so an Int 12 is stored as 12L.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ServiceDefinitionDbDto).id = (value as Number).toLong()
    }
}
