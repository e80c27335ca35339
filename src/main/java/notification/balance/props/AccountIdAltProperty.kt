/*
 * Mutable property reference to LastEvreZaDbDto.accountId, with the same name and signature as
 * AccountIdProperty; set accepts any Number and stores it via toLong.
 */
package notification.balance.props

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.evreZa.db.dto.LastEvreZaDbDto

object AccountIdAltProperty: MutablePropertyReference1Impl(
    LastEvreZaDbDto::class.java,
    "accountId",
    "getAccountId()J",
    0
) {
    public override operator fun get(receiver: Any?): Any? {
        return (receiver as LastEvreZaDbDto).accountId
    }

    public override fun set(receiver: Any?, value: Any?) {
        (receiver as LastEvreZaDbDto).accountId = (value as Number).toLong()
    }
}
