package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionTariffDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Mutable reference to the tariff cost, a primitive double.
 */
internal object ConnectionTariffCostProperty:
    MutablePropertyReference1Impl(
    ConnectionTariffDbDto::class.java, "cost", "getCost()D", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionTariffDbDto).cost

    /**
     * Any Number is converted, so a Long 500 becomes 500.0. Null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionTariffDbDto).cost = (value as Number).toDouble()
    }
}
