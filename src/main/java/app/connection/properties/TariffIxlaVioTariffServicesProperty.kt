package app.connection.properties

import io.realm.kotlin.types.RealmList
import ru.telvotia.esys.shared.connection.db.dto.TariffIxlaVioDbDto
import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Mutable reference to the macro service's list of tariff services.
 */
internal object TariffIxlaVioTariffServicesProperty:
    MutablePropertyReference1Impl(
    TariffIxlaVioDbDto::class.java, "tariffServices", "getTariffServices()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as TariffIxlaVioDbDto).tariffServices

    /**
     * Null throws. The elements are not type-checked by this cast, so a wrong element type
     * only fails later, when it is read.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TariffIxlaVioDbDto).tariffServices = value as RealmList<ServiceDbDto>
    }
}
