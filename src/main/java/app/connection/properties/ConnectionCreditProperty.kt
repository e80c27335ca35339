package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Mutable reference to credit, a primitive double.
 */
internal object ConnectionCreditProperty:
    MutablePropertyReference1Impl(
    ConnectionDbDto::class.java, "credit", "getCredit()D", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionDbDto).credit

    /**
     * Any Number is converted to Double. Null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionDbDto).credit = (value as Number).toDouble()
    }
}
