/*
 * Gives reflective code get and set access to a ServiceDbDto's id through one shared object.
 */
package servicefields

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDbDto

/**
 * Mutable property reference to [ServiceDbDto.id].
 */
internal object ServiceIdProperty :
    MutablePropertyReference1Impl(ServiceDbDto::class.java, "id", "getId()J", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ServiceDbDto).id
    }

    /**
     * Any Number is accepted and converted with toLong, so an Int 9 is stored as 9L.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ServiceDbDto).id = (value as Number).toLong()
    }
}
