/*
 * Exposes ConnectionDbDto.accountId as a mutable property reference; set accepts any Number and
 * narrows it with toLong, so 7.9 stores 7, while null throws.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionAccountIdProperty:
    MutablePropertyReference1Impl(
    ConnectionDbDto::class.java, "accountId", "getAccountId()J", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionDbDto).accountId

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionDbDto).accountId = (value as Number).toLong()
    }
}
