/*
 * Reads and writes the same ServiceDbDto id field as ServiceIdProperty, through one shared object.
 */
package servicefields

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDbDto

/**
 * Mutable property reference to [ServiceDbDto.id].
 */
internal object ServiceRecordIdProperty :
    MutablePropertyReference1Impl(ServiceDbDto::class.java, "id", "getId()J", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ServiceDbDto).id
    }

    /**
     * Any Number is accepted and converted with toLong; a non-Number value throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ServiceDbDto).id = (value as Number).toLong()
    }
}
