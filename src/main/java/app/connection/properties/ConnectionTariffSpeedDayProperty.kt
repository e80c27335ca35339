/*
 * Mutable reference to the nullable ConnectionTariffDbDto.speedDay; set accepts null, but it casts
 * strictly to Int, so a Long 100 throws ClassCastException instead of being converted.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionTariffDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionTariffSpeedDayProperty:
    MutablePropertyReference1Impl(
    ConnectionTariffDbDto::class.java, "speedDay", "getSpeedDay()Ljava/lang/Integer;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionTariffDbDto).speedDay

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionTariffDbDto).speedDay = value as Int?
    }
}
