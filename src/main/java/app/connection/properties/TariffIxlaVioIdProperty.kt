/*
 * The setter takes any Number and narrows it with toLong, so an Int 8 stores 8L and a Double 8.5
 * stores 8; null or a non-number value throws.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.TariffIxlaVioDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Mutable reference to TariffIxlaVioDbDto.id, stored as Long.
 */
internal object TariffIxlaVioIdProperty:
    MutablePropertyReference1Impl(
    TariffIxlaVioDbDto::class.java, "id", "getId()J", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as TariffIxlaVioDbDto).id

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TariffIxlaVioDbDto).id = (value as Number).toLong()
    }
}
