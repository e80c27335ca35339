/*
 * Mutable reference to TariffIxlaVioDbDto.type; unlike group on the same type, set casts to a
 * non-null String, so null throws, and no conversion is applied to other values.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.TariffIxlaVioDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TariffIxlaVioTypeProperty:
    MutablePropertyReference1Impl(
    TariffIxlaVioDbDto::class.java, "type", "getType()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as TariffIxlaVioDbDto).type

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TariffIxlaVioDbDto).type = value as String
    }
}
