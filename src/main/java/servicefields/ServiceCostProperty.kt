/*
 * Gives reflective code get and set access to a ServiceDbDto's cost through one shared object,
 * casting the untyped receiver each time.
 */
package servicefields

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDbDto

/**
 * Mutable property reference to [ServiceDbDto.cost].
 */
internal object ServiceCostProperty :
    MutablePropertyReference1Impl(ServiceDbDto::class.java, "cost", "getCost()D", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ServiceDbDto).cost
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ServiceDbDto).cost = (value as Number).toDouble()
    }
}
