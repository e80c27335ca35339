/*
 * Accessor for ConnectionDbDto.login; set casts to a non-null String, so null throws, and no
 * conversion is made, so a number must be turned into text by the caller.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionLoginProperty:
    MutablePropertyReference1Impl(
    ConnectionDbDto::class.java, "login", "getLogin()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionDbDto).login

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionDbDto).login = value as String
    }
}
