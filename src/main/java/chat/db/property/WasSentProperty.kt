/*
 * Singleton property reference reading and writing wasSent on an untyped SentMessageDbDto
 * receiver; a receiver of another type throws.
 */
package chat.db.property

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.chat.db.dto.SentMessageDbDto

// Reflective accessor for SentMessageDbDto.wasSent
public object WasSentProperty : MutablePropertyReference1Impl(
    SentMessageDbDto::class.java, "wasSent", "getWasSent()Z", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as SentMessageDbDto).wasSent

    /**
     * The value must be a non-null Boolean; anything else throws on the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SentMessageDbDto).wasSent = value as Boolean
    }
}
