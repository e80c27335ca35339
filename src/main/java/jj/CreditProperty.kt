/*
 * Reads and writes AccountDbDto.credit as a mutable property reference over an AccountDbDto
 * receiver.
 */
package jj

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.account.db.dto.AccountDbDto

@Suppress("EXTENSION", "ABSTRACT")
class CreditProperty(c: Class<*>, s: String, s1: String, i: Int) : MutablePropertyReference1Impl(c, s, s1, i) {

    override fun get(receiver: Any?): Any? {
        return ((receiver as AccountDbDto).credit)
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as AccountDbDto).credit = ((value as Number).toDouble())
    }

    companion object {
        val instance: CreditProperty = CreditProperty(AccountDbDto::class.java, "credit", "getCredit()D", 0)
    }
}
