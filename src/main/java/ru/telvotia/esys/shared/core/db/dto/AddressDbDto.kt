/*
 * Stores one address in Realm, keyed by id, with street, building and flat details, owner and type
 * ids, a search string and an optional linked city.
 */
package ru.telvotia.esys.shared.core.db.dto

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class AddressDbDto : RealmObject {

    /**
     * Primary key: each stored address needs a distinct id.
     */
    @PrimaryKey
    var id: Long = 0

    var userId: Long = 0

    var typeId: Long = 0

    var streetCode: String = ""

    var number: String = ""

    var fraction: String = ""

    var block: String = ""

    var building: String = ""

    var level: Int = 0

    var entrance: Int = 0

    var flatOffice: String = ""

    var regionId: Long = 0

    var searchText: String = ""

    /**
     * Realm requires object links to be nullable; null means no city is linked.
     */
    var city: CityDbDto? = null
}
