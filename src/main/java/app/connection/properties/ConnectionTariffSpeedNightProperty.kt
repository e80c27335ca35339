/*
 * Accessor for the nullable ConnectionTariffDbDto.speedNight, with the same rules as speedDay:
 * null clears it, an Int is stored as is, and any other numeric type such as Long throws.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionTariffDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionTariffSpeedNightProperty:
    MutablePropertyReference1Impl(
    ConnectionTariffDbDto::class.java, "speedNight", "getSpeedNight()Ljava/lang/Integer;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionTariffDbDto).speedNight

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionTariffDbDto).speedNight = value as Int?
    }
}
