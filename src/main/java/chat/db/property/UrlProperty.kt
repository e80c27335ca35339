/*
 * Singleton property reference reading and writing url on an untyped UserSenderDbDto receiver; a
 * receiver of another type throws.
 */
package chat.db.property

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.chat.db.dto.UserSenderDbDto

// Reflective accessor for UserSenderDbDto.url
public object UrlProperty : MutablePropertyReference1Impl(
    UserSenderDbDto::class.java, "url", "getUrl()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as UserSenderDbDto).url

    /**
     * Casting to a non-null String means a null value throws rather than being written.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserSenderDbDto).url = value as String
    }
}
