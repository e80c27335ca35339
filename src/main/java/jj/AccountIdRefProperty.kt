/*
 * Refers to AccountDbDto.id with the same get and set as AccountIdProperty, and a receiver of
 * another type fails the cast.
 */
package jj

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.account.db.dto.AccountDbDto

@Suppress("EXTENSION", "ABSTRACT")
class AccountIdRefProperty(c: Class<*>, s: String, s1: String, i: Int) : MutablePropertyReference1Impl(c, s, s1, i) {

    override fun get(receiver: Any?): Any? {
        return ((receiver as AccountDbDto).id)
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as AccountDbDto).id = ((value as Number).toLong())
    }

    companion object {
        /**
         * The signature getId()J names a getter that returns a JVM long.
         */
        val instance: AccountIdRefProperty = AccountIdRefProperty(AccountDbDto::class.java, "id", "getId()J", 0)
    }
}
