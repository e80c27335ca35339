/*
 * Gives reflective code get and set access to a ServiceDefinitionDbDto's isOld flag through one
 * shared object. The signature names isOld() because Kotlin does not add a get prefix to Boolean
 * getters that start with "is".
 */
package servicefields

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDefinitionDbDto

/**
 * Mutable property reference to [ServiceDefinitionDbDto.isOld].
 */
internal object ServiceDefinitionIsOldProperty :
    MutablePropertyReference1Impl(ServiceDefinitionDbDto::class.java, "isOld", "isOld()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ServiceDefinitionDbDto).isOld
    }

    /**
     * The value must be a Boolean; null or any other type throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ServiceDefinitionDbDto).isOld = value as Boolean
    }
}
