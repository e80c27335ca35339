/*
 * Gives reflective code get and set access to a ServiceDefinitionDbDto's name through one shared
 * object, casting the untyped receiver each time.
 */
package servicefields

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDefinitionDbDto

/**
 * Mutable property reference to [ServiceDefinitionDbDto.name].
 */
internal object ServiceDefinitionNameProperty :
    MutablePropertyReference1Impl(ServiceDefinitionDbDto::class.java, "name", "getName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ServiceDefinitionDbDto).name
    }

    /**
     * Because the cast is to a non-null String, passing null throws rather than clearing the name.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ServiceDefinitionDbDto).name = value as String
    }
}
