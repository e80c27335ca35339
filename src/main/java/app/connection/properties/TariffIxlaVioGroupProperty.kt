/*
 * Accessor for TariffIxlaVioDbDto.group; set casts to a nullable String, so null clears the group,
 * and any non-String value throws ClassCastException rather than being converted.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.TariffIxlaVioDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TariffIxlaVioGroupProperty:
    MutablePropertyReference1Impl(
    TariffIxlaVioDbDto::class.java, "group", "getGroup()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as TariffIxlaVioDbDto).group

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TariffIxlaVioDbDto).group = value as String?
    }
}
