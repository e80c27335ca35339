/*
 * Singleton property reference reading and writing id on an untyped SentMessageDbDto receiver; a
 * receiver of another type throws.
 */
package chat.db.property

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.chat.db.dto.SentMessageDbDto

// Reflective accessor for SentMessageDbDto.id
public object IdProperty : MutablePropertyReference1Impl(
    SentMessageDbDto::class.java, "id", "getId()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as SentMessageDbDto).id

    /**
     * The cast to a non-null String makes a null value throw instead of being stored.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SentMessageDbDto).id = value as String
    }
}
