/*
 * Accessor for ConnectionDbDto.tariff, the nested ConnectionTariffDbDto whose fields have their
 * own references in this package; set replaces the whole object, accepts null to clear it, and
 * throws on any other type.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import ru.telvotia.esys.shared.connection.db.dto.ConnectionTariffDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionTariffProperty:
    MutablePropertyReference1Impl(
    ConnectionDbDto::class.java, "tariff", "getTariff()Lru/telvotia/esys/shared/connection/db/dto/ConnectionTariffDbDto;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionDbDto).tariff

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionDbDto).tariff = value as ConnectionTariffDbDto?
    }
}
