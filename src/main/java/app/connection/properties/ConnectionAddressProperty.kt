/*
 * Property reference over ConnectionDbDto.address; get returns the nested AddressDbDto or null,
 * and set accepts null to clear it but throws ClassCastException for any value that is not an
 * AddressDbDto.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import ru.telvotia.esys.shared.core.db.dto.AddressDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionAddressProperty:
    MutablePropertyReference1Impl(
    ConnectionDbDto::class.java, "address", "getAddress()Lru/telvotia/esys/shared/core/db/dto/AddressDbDto;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionDbDto).address

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionDbDto).address = value as AddressDbDto?
    }
}
