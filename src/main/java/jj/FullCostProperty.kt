/*
 * Reads and writes AccountDbDto.fullCost as a mutable property reference over an AccountDbDto
 * receiver.
 */
package jj

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.account.db.dto.AccountDbDto

@Suppress("EXTENSION", "ABSTRACT")
class FullCostProperty(c: Class<*>, s: String, s1: String, i1: Int) : MutablePropertyReference1Impl(c, s, s1, i1) {

    override fun get(receiver: Any?): Any? {
        return ((receiver as AccountDbDto).fullCost)
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as AccountDbDto).fullCost = ((value as Number).toDouble())
    }

    companion object {
        val instance: FullCostProperty = FullCostProperty(AccountDbDto::class.java, "fullCost", "getFullCost()D", 0)
    }
}
