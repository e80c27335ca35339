/*
 * Reads and writes AccountDbDto.balance as a mutable property reference, casting each receiver to
 * AccountDbDto.
 */
package jj

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.account.db.dto.AccountDbDto

@Suppress("EXTENSION", "ABSTRACT")
class BalanceProperty(c1: Class<*>, s: String, s1: String, i: Int) : MutablePropertyReference1Impl(c1, s, s1, i) {

    override fun get(receiver: Any?): Any? {
        return ((receiver as AccountDbDto).balance)
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as AccountDbDto).balance = ((value as Number).toDouble())
    }

    companion object {
        val instance: BalanceProperty = BalanceProperty(AccountDbDto::class.java, "balance", "getBalance()D", 0)
    }
}
