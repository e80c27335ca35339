package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Mutable reference to dailyCost, a primitive double.
 */
internal object ConnectionDailyCostProperty:
    MutablePropertyReference1Impl(
    ConnectionDbDto::class.java, "dailyCost", "getDailyCost()D", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionDbDto).dailyCost

    /**
     * Any Number is converted, so an Int 30 becomes 30.0. Null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionDbDto).dailyCost = (value as Number).toDouble()
    }
}
