/*
 * Reads and writes ConnectionDbDto.userId as a Long; set goes through Number.toLong, so an Int 21
 * stores 21L and a Double 21.9 stores 21, while null throws.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionUserIdProperty:
    MutablePropertyReference1Impl(
    ConnectionDbDto::class.java, "userId", "getUserId()J", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionDbDto).userId

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionDbDto).userId = (value as Number).toLong()
    }
}
