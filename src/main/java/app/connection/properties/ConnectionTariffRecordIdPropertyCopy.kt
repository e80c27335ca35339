/*
 * Reads and writes the same ConnectionTariffDbDto.id field as ConnectionTariffRecordIdProperty,
 * under the same rules: any Number is narrowed by toLong on set, and null throws.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionTariffDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionTariffRecordIdPropertyCopy:
    MutablePropertyReference1Impl(
    ConnectionTariffDbDto::class.java, "id", "getId()J", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionTariffDbDto).id

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionTariffDbDto).id = (value as Number).toLong()
    }
}
