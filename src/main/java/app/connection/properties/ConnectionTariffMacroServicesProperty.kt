package app.connection.properties

import io.realm.kotlin.types.RealmList
import ru.telvotia.esys.shared.connection.db.dto.ConnectionTariffDbDto
import ru.telvotia.esys.shared.connection.db.dto.TariffIxlaVioDbDto
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Mutable reference to the tariff record's list of macro services.
 */
internal object ConnectionTariffMacroServicesProperty:
    MutablePropertyReference1Impl(
    ConnectionTariffDbDto::class.java, "macroServices", "getMacroServices()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ConnectionTariffDbDto).macroServices

    /**
     * Null throws. The cast does not check element types, so a wrong element only fails when
     * the list is read.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ConnectionTariffDbDto).macroServices = value as RealmList<TariffIxlaVioDbDto>
    }
}
