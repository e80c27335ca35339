/*
 * A Realm-stored connection record with a numeric key, a type, an optional group and a list of
 * linked services.
 */
package ru.telvotia.esys.shared.connection.db.dto.ixlaVio

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import app.connection.model.ConnectionRecord
import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDbDto

open class IxlaVioDbDto : RealmObject, ConnectionRecord {

    /**
     * The id is the Realm primary key and defaults to 0 until one is assigned.
     */
    @PrimaryKey
    override var id: Long = 0

    override var type: String = ""

    override var group: String? = null

    /**
     * Starts as an empty list rather than null.
     */
    var services: RealmList<ServiceDbDto> = realmListOf()
}
