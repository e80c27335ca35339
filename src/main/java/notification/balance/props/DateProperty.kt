package notification.balance.props

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.evreZa.db.dto.LastEvreZaDbDto

/**
 * Mutable property reference over LastEvreZaDbDto.date, typed Long by its signature; set narrows
 * any Number with toLong, so a Double 3.9 is stored as 3.
 */
object DateProperty: MutablePropertyReference1Impl(
    LastEvreZaDbDto::class.java,
    "date",
    "getDate()J",
    0
) {
    public override operator fun get(receiver: Any?): Any? {
        return (receiver as LastEvreZaDbDto).date
    }

    public override fun set(receiver: Any?, value: Any?) {
        (receiver as LastEvreZaDbDto).date = (value as Number).toLong()
    }
}
