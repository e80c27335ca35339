/*
 * Reads and writes ConnectionDbDto.tariffId, not the tariff record's own tariffId; set narrows any
 * Number with toLong, so 9.0 stores 9, and null throws.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionTariffIdProperty:
    MutablePropertyReference1Impl(
    ConnectionDbDto::class.java, "tariffId", "getTariffId()J", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionDbDto).tariffId

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionDbDto).tariffId = (value as Number).toLong()
    }
}
