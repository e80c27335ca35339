/*
 * Realm-stored city record with a Long primary key and four text fields that default to empty.
 */
package ru.telvotia.esys.shared.core.db.dto

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class CityDbDto : RealmObject {
    /**
     * Ids must be unique, and two objects left with the default would both have id 0.
     */
    @PrimaryKey
    var id : Long = 0
    var city : String = ""
    var cityFull : String = ""
    var code : String = ""
    var name : String = ""
}
