/*
 * Reads and writes AccountDbDto.userId as a mutable property reference over an AccountDbDto
 * receiver.
 */
package jj

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.account.db.dto.AccountDbDto

@Suppress("EXTENSION", "ABSTRACT")
class UserIdProperty(c: Class<*>, s: String, s1: String, i: Int) : MutablePropertyReference1Impl(c, s, s1, i) {

    override fun get(receiver: Any?): Any? {
        return ((receiver as AccountDbDto).userId)
    }

    /**
     * Any Number is converted with toLong, so an Int 12 is stored as 12L and 3.5 is stored as 3.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AccountDbDto).userId = ((value as Number).toLong())
    }

    companion object {
        val instance: UserIdProperty = UserIdProperty(AccountDbDto::class.java, "userId", "getUserId()J", 0)
    }
}
