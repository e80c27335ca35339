/*
 * Reads and writes AccountDbDto.createDate as a mutable property reference, casting the receiver
 * to AccountDbDto.
 */
package jj

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.account.db.dto.AccountDbDto

@Suppress("EXTENSION", "ABSTRACT")
class CreateDateProperty(c: Class<*>, s: String, s1: String, i: Int) : MutablePropertyReference1Impl(c, s, s1, i) {

    override fun get(receiver: Any?): Any? {
        return ((receiver as AccountDbDto).createDate)
    }

    /**
     * The value may be any Number and is stored as a long via toLong, so an Int 42 becomes 42L.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AccountDbDto).createDate = ((value as Number).toLong())
    }

    companion object {
        val instance: CreateDateProperty = CreateDateProperty(AccountDbDto::class.java, "createDate", "getCreateDate()J", 0)
    }
}
