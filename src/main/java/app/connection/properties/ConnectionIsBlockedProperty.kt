/*
 * Mutable reference to ConnectionDbDto.isBlocked; get returns the boxed Boolean, and set casts
 * strictly to Boolean, so a value such as the number 1 throws ClassCastException.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionIsBlockedProperty:
    MutablePropertyReference1Impl(
    ConnectionDbDto::class.java, "isBlocked", "isBlocked()Z", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionDbDto).isBlocked

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionDbDto).isBlocked = value as Boolean
    }
}
