/*
 * Singleton property reference reading and writing photo on an untyped UserSenderDbDto receiver; a
 * receiver of another type throws.
 */
package chat.db.property

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.chat.db.dto.UserSenderDbDto

// Reflective accessor for UserSenderDbDto.photo
public object PhotoProperty : MutablePropertyReference1Impl(
    UserSenderDbDto::class.java, "photo", "getPhoto()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as UserSenderDbDto).photo

    /**
     * The value must be a non-null String, otherwise the cast throws and the field keeps its old
     * value.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserSenderDbDto).photo = value as String
    }
}
