/*
 * Accessor for ConnectionTariffDbDto.description; set casts to a nullable String, so null clears
 * the description, while any non-String value such as a number throws ClassCastException.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionTariffDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionTariffDescriptionProperty:
    MutablePropertyReference1Impl(
    ConnectionTariffDbDto::class.java, "description", "getDescription()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionTariffDbDto).description

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionTariffDbDto).description = value as String?
    }
}
