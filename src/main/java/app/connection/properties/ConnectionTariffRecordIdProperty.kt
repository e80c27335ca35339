/*
 * Mutable reference to ConnectionTariffDbDto.id, distinct from ConnectionDbDto.id; set converts
 * any Number via toLong, so an Int 4 stores 4L, and null throws.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionTariffDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionTariffRecordIdProperty:
    MutablePropertyReference1Impl(
    ConnectionTariffDbDto::class.java, "id", "getId()J", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionTariffDbDto).id

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionTariffDbDto).id = (value as Number).toLong()
    }
}
