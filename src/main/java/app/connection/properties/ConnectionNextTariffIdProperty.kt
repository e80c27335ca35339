/*
 * Reads and writes ConnectionDbDto.nextTariffId as a Long; set narrows any Number with toLong, so
 * an Int 12 stores 12L, and a null value throws rather than clearing the field.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionNextTariffIdProperty:
    MutablePropertyReference1Impl(
    ConnectionDbDto::class.java, "nextTariffId", "getNextTariffId()J", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionDbDto).nextTariffId

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionDbDto).nextTariffId = (value as Number).toLong()
    }
}
