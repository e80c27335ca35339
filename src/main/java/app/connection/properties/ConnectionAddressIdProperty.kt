/*
 * Reads and writes ConnectionDbDto.addressId; get returns the boxed Long, and set takes any Number
 * through toLong, so an Int 42 becomes 42L, while null throws.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionAddressIdProperty:
    MutablePropertyReference1Impl(
    ConnectionDbDto::class.java, "addressId", "getAddressId()J", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionDbDto).addressId

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionDbDto).addressId = (value as Number).toLong()
    }
}
