/*
 * Exposes LastEvreZaDbDto.accountId as a mutable property reference whose getter signature marks
 * it as a Long.
 */
package notification.balance.props

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.evreZa.db.dto.LastEvreZaDbDto

/**
 * Reflective handle on LastEvreZaDbDto.accountId; a receiver of any other type throws
 * ClassCastException.
 */
object AccountIdProperty: MutablePropertyReference1Impl(
    LastEvreZaDbDto::class.java,
    "accountId",
    "getAccountId()J",
    0
) {
    public override operator fun get(receiver: Any?): Any? {
        return (receiver as LastEvreZaDbDto).accountId
    }

    /**
     * Any Number is accepted, so an Int 5 is stored as 5L; a value that is not a Number throws
     * ClassCastException.
     */
    public override fun set(receiver: Any?, value: Any?) {
        (receiver as LastEvreZaDbDto).accountId = (value as Number).toLong()
    }
}
