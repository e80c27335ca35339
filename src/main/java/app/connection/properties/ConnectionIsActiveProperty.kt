/*
 * Accessor for the isActive flag of ConnectionDbDto, whose getter is isActive() rather than
 * getIsActive(); set requires a Boolean, so null or any other type throws.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionIsActiveProperty:
    MutablePropertyReference1Impl(
    ConnectionDbDto::class.java, "isActive", "isActive()Z", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionDbDto).isActive

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionDbDto).isActive = value as Boolean
    }
}
