/*
 * Gives reflective code get and set access to a ServiceDefinitionDbDto's cost through one shared
 * object; any other receiver type throws ClassCastException.
 */
package servicefields

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDefinitionDbDto

/**
 * Mutable property reference to [ServiceDefinitionDbDto.cost].
 */
internal object ServiceDefinitionCostProperty :
    MutablePropertyReference1Impl(ServiceDefinitionDbDto::class.java, "cost", "getCost()D", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ServiceDefinitionDbDto).cost
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ServiceDefinitionDbDto).cost = (value as Number).toDouble()
    }
}
