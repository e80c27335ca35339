/*
 * Accessor for the nullable ConnectionDbDto.paymentDate; set accepts null to clear it, but unlike
 * the Number-based setters it casts to Long exactly, so an Int 5 throws ClassCastException.
 */
package app.connection.properties

import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ConnectionPaymentDateProperty:
    MutablePropertyReference1Impl(
    ConnectionDbDto::class.java, "paymentDate", "getPaymentDate()Ljava/lang/Long;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionDbDto).paymentDate

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionDbDto).paymentDate = value as Long?
    }
}
