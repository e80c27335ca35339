/*
 * Reads and writes AccountDbDto.connections, a RealmList of connection records, through the
 * mutable property reference interface.
 */
package jj

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.account.db.dto.AccountDbDto
import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto as ConnectionDto

@Suppress("EXTENSION", "ABSTRACT")
class ConnectionsProperty(c: Class<*>, s: String, s1: String, i: Int) : MutablePropertyReference1Impl(c, s, s1, i) {

    override fun get(receiver: Any?): Any? {
        return ((receiver as AccountDbDto).connections)
    }

    /**
     * The cast checks only that the value is a RealmList, because its element type is erased at
     * runtime, so elements of the wrong type are not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AccountDbDto).connections = value as RealmList<ConnectionDto>
    }

    companion object {
        val instance: ConnectionsProperty = ConnectionsProperty(AccountDbDto::class.java, "connections", "getConnections()Lio/realm/kotlin/types/RealmList;", 0)
    }
}
