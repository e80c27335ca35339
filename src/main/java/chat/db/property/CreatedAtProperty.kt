/*
 * Singleton property reference reading and writing createdAt on an untyped SentMessageDbDto
 * receiver; a receiver of another type throws.
 */
package chat.db.property

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.chat.db.dto.SentMessageDbDto

// Reflective accessor for SentMessageDbDto.createdAt
public object CreatedAtProperty : MutablePropertyReference1Impl(
    SentMessageDbDto::class.java, "createdAt", "getCreatedAt()J", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as SentMessageDbDto).createdAt

    /**
     * Any Number is accepted and converted with toLong, so an Int 5 is stored as 5L.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SentMessageDbDto).createdAt = (value as Number).toLong()
    }
}
