/*
 * Mutable reference to ConnectionDbDto.createDate as a Long; set goes through Number.toLong, so an
 * Int or Double is accepted and any fraction is truncated, while null throws.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionCreateDateProperty:
    MutablePropertyReference1Impl(
    ConnectionDbDto::class.java, "createDate", "getCreateDate()J", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionDbDto).createDate

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionDbDto).createDate = (value as Number).toLong()
    }
}
