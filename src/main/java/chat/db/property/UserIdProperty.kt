/*
 * Singleton property reference reading and writing userId on an untyped UserSenderDbDto receiver;
 * a receiver of another type throws.
 */
package chat.db.property

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.chat.db.dto.UserSenderDbDto

// Reflective accessor for UserSenderDbDto.userId
public object UserIdProperty : MutablePropertyReference1Impl(
    UserSenderDbDto::class.java, "userId", "getUserId()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as UserSenderDbDto).userId

    /**
     * A null or non-String value throws on the cast, and the receiver is left unchanged.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserSenderDbDto).userId = value as String
    }
}
