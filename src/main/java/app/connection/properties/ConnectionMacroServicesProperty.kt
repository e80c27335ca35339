/*
 * Mutable reference to ConnectionDbDto.macroServices, a RealmList of IxlaVioDbDto; set swaps in
 * the whole list, null throws, and the unchecked generic cast lets wrong element types through
 * until they are read.
 */
package app.connection.properties

import io.realm.kotlin.types.RealmList
import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import ru.telvotia.esys.shared.connection.db.dto.ixlaVio.IxlaVioDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionMacroServicesProperty:
    MutablePropertyReference1Impl(
    ConnectionDbDto::class.java, "macroServices", "getMacroServices()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionDbDto).macroServices

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionDbDto).macroServices = value as RealmList<IxlaVioDbDto>
    }
}
