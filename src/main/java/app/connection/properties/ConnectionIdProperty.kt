/*
 * Mutable reference to ConnectionDbDto.id; set accepts any Number via toLong, so an Int 3 stores
 * 3L and a Double 3.7 also stores 3L, while null throws.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionIdProperty:
    MutablePropertyReference1Impl(
    ConnectionDbDto::class.java, "id", "getId()J", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionDbDto).id

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionDbDto).id = (value as Number).toLong()
    }
}
