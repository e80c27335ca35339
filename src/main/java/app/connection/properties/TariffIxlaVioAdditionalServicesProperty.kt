package app.connection.properties

import io.realm.kotlin.types.RealmList
import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDbDto
import ru.telvotia.esys.shared.connection.db.dto.TariffIxlaVioDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Mutable reference to the macro service's list of additional services.
 */
internal object TariffIxlaVioAdditionalServicesProperty:
    MutablePropertyReference1Impl(
    TariffIxlaVioDbDto::class.java, "additionalServices", "getAdditionalServices()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as TariffIxlaVioDbDto).additionalServices

    /**
     * Null throws. The element type is not checked here, so a wrong element type only fails
     * when the list is read.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TariffIxlaVioDbDto).additionalServices = value as RealmList<ServiceDbDto>
    }
}
