/*
 * The Realm record of a subscriber connection: its ids, login, tariffs, state flags, costs and
 * payment date, with its tariff, services and address held as linked objects.
 */
package ru.telvotia.esys.shared.connection.db.dto

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import ru.telvotia.esys.shared.connection.db.dto.ixlaVio.IxlaVioDbDto
import ru.telvotia.esys.shared.core.db.dto.AddressDbDto

class ConnectionDbDto : RealmObject {
    /**
     * Realm finds and replaces a stored connection by this id.
     */
    @PrimaryKey
    var id: Long = 0
    var userId: Long = 0
    var addressId: Long = 0
    var accountId: Long = 0
    var login: String = ""
    var tariffId: Long = 0
    var nextTariffId: Long = 0
    var createDate: Long = 0
    var isActive: Boolean = false
    var isBlocked: Boolean = false
    /**
     * The linked objects are nullable or start as an empty list, as Realm needs each field to have
     * a default.
     */
    var tariff: ConnectionTariffDbDto? = null
    var macroServices: RealmList<IxlaVioDbDto> = realmListOf()
    var address: AddressDbDto? = null
    var fullCost: Double = 0.0
    var dailyCost: Double = 0.0
    /**
     * The only nullable scalar field, so a missing payment date stays null rather than zero.
     */
    var paymentDate: Long? = null
    var credit: Double = 0.0
}
