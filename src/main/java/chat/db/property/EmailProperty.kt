/*
 * Singleton property reference reading and writing email on an untyped UserSenderDbDto receiver; a
 * receiver of another type throws.
 */
package chat.db.property

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.chat.db.dto.UserSenderDbDto

// Reflective accessor for UserSenderDbDto.email
public object EmailProperty : MutablePropertyReference1Impl(
    UserSenderDbDto::class.java, "email", "getEmail()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as UserSenderDbDto).email

    /**
     * The value is cast to a nullable String, so null is stored, while a non-String throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserSenderDbDto).email = value as String?
    }
}
