/*
 * Mutable reference to ConnectionTariffDbDto.name; set casts to a non-null String, so null throws
 * even though description on the same type accepts null, and no conversion is applied.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionTariffDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionTariffNameProperty:
    MutablePropertyReference1Impl(
    ConnectionTariffDbDto::class.java, "name", "getName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionTariffDbDto).name

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionTariffDbDto).name = value as String
    }
}
