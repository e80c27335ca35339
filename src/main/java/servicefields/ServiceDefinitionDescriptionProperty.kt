/*
 * Gives reflective code get and set access to a ServiceDefinitionDbDto's description through one
 * shared object; the last constructor argument string is the getter's JVM signature.
 */
package servicefields

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDefinitionDbDto

/**
 * Mutable property reference to [ServiceDefinitionDbDto.description].
 */
internal object ServiceDefinitionDescriptionProperty :
    MutablePropertyReference1Impl(
        ServiceDefinitionDbDto::class.java,
        "description",
        "getDescription()Ljava/lang/String;",
        0
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ServiceDefinitionDbDto).description
    }

    /**
     * Because the cast is to a non-null String, passing null throws rather than clearing the
     * description.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ServiceDefinitionDbDto).description = value as String
    }
}
