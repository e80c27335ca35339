/*
 * Property reference for ConnectionDbDto.fullCost; get and set both cast the receiver first, so a
 * receiver of another type throws, and set stores any Number as a Double.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionFullCostProperty:
    MutablePropertyReference1Impl(
    ConnectionDbDto::class.java, "fullCost", "getFullCost()D", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionDbDto).fullCost

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionDbDto).fullCost = (value as Number).toDouble()
    }
}
