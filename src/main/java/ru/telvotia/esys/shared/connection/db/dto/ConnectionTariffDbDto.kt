/*
 * Stores a connection tariff as a Realm object with its name, cost, optional day and night speeds
 * and a list of TariffIxlaVioDbDto entries.
 */
package ru.telvotia.esys.shared.connection.db.dto

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class ConnectionTariffDbDto() : RealmObject {

    /**
     * Realm keeps this key unique among stored objects; it is separate from tariffId.
     */
    @PrimaryKey
    var id: Long = 0

    var tariffId: Long = 0

    // Название
    var name: String = ""

    // Описание
    var description: String? = null

    // Стоимость
    var cost: Double = 0.0

    // Скорость
    var speedDay: Int? = null

    // Скорость
    var speedNight: Int? = null

    // список услуг
    var macroServices: RealmList<TariffIxlaVioDbDto> = realmListOf()

}
