/*
 * Reads and writes AccountDbDto.id through the mutable property reference interface, casting the
 * receiver to AccountDbDto.
 */
package jj

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.account.db.dto.AccountDbDto

@Suppress("EXTENSION", "ABSTRACT")
class AccountIdProperty(c: Class<*>, s: String, s1: String, i: Int) : MutablePropertyReference1Impl(c, s, s1, i) {

    override fun get(receiver: Any?): Any? {
        return ((receiver as AccountDbDto).id)
    }

    /**
     * Any Number is converted with toLong, so 7.9 stores 7, and a null or non-number value fails
     * the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AccountDbDto).id = ((value as Number).toLong())
    }

    companion object {
        val instance: AccountIdProperty = AccountIdProperty(AccountDbDto::class.java, "id", "getId()J", 0)
    }
}
