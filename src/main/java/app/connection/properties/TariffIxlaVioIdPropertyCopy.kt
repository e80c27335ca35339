/*
 * Get returns the boxed Long id, and set applies the same toLong narrowing as the other id
 * reference, so writing 2.9 through either one stores 2, and null throws.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.TariffIxlaVioDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Reads and writes the same id field as TariffIxlaVioIdProperty.
 */
internal object TariffIxlaVioIdPropertyCopy:
    MutablePropertyReference1Impl(
    TariffIxlaVioDbDto::class.java, "id", "getId()J", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as TariffIxlaVioDbDto).id

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TariffIxlaVioDbDto).id = (value as Number).toLong()
    }
}
