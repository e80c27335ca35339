/*
 * Accessor for the tariffId held on ConnectionTariffDbDto itself, separate from
 * ConnectionDbDto.tariffId; set narrows any Number through toLong, so 15.6 stores 15, and null
 * throws.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionTariffDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionTariffRecordTariffIdProperty:
    MutablePropertyReference1Impl(
    ConnectionTariffDbDto::class.java, "tariffId", "getTariffId()J", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionTariffDbDto).tariffId

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionTariffDbDto).tariffId = (value as Number).toLong()
    }
}
