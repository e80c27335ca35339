/*
 * Reads and writes AccountDbDto.name as a mutable property reference over an AccountDbDto
 * receiver.
 */
package jj

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.account.db.dto.AccountDbDto

@Suppress("EXTENSION", "ABSTRACT")
class NameProperty(c: Class<*>, s: String, s1: String, i: Int) : MutablePropertyReference1Impl(c, s, s1, i) {

    override fun get(receiver: Any?): Any? {
        return ((receiver as AccountDbDto).name)
    }

    /**
     * The value must be a non-null String, so numbers or null fail the cast instead of being
     * converted.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AccountDbDto).name = (value as String) as String
    }

    companion object {
        val instance: NameProperty = NameProperty(AccountDbDto::class.java, "name", "getName()Ljava/lang/String;", 0)
    }
}
