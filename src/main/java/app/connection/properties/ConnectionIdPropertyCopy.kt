/*
 * Reads and writes the same id field as ConnectionIdProperty, with identical conversion: any
 * Number is narrowed by toLong on set, and null throws.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionIdPropertyCopy:
    MutablePropertyReference1Impl(
    ConnectionDbDto::class.java, "id", "getId()J", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionDbDto).id

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionDbDto).id = (value as Number).toLong()
    }
}
