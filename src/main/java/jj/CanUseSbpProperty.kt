/*
 * Reads and writes AccountDbDto.canUseSbp as a mutable property reference whose receiver must be
 * an AccountDbDto.
 */
package jj

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.account.db.dto.AccountDbDto

@Suppress("EXTENSION", "ABSTRACT")
class CanUseSbpProperty(c: Class<*>, s: String, s1: String, i: Int) : MutablePropertyReference1Impl(c, s, s1, i) {

    override fun get(receiver: Any?): Any? {
        return ((receiver as AccountDbDto).canUseSbp)
    }

    /**
     * Only a Boolean value is accepted, with no conversion, so null or any other type fails the
     * cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AccountDbDto).canUseSbp = ((value as Boolean) as Boolean)
    }

    companion object {
        val instance: CanUseSbpProperty = CanUseSbpProperty(AccountDbDto::class.java, "canUseSbp", "getCanUseSbp()Z", 0)
    }
}
