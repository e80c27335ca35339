/*
 * Turns account DTOs, from the API or from storage, into Account models. On the API path each
 * connection is handed to the CompositeScope held in connectionMapper. On the stored path each
 * connection is rebuilt here, using service mappers pulled out of that same scope's global and
 * isolation members by casts. Every list of connections, macro services and services is copied
 * into a new ArrayList.
 */
package app.scope

import app.account.Account
import app.account2.AccountApiDto
import app.address.Address
import app.holder2.ChatMessageMapper
import app.holder2.MultiTypeHolder
import app.holder2.ReportBuilder
import app.mapper.ServiceMapper
import app.mapping.macro.IxlaVioInfoMapper
import app.model.City
import app.model.connection.Connection
import app.model.connection.ConnectionTariff
import app.model.connection.TariffInfo
import app.model.connection.TariffIxlaVio
import app.connection.dto.ConnectionApiDto
import macro.IxlaVio
import ru.telvotia.esys.shared.account.db.dto.AccountDbDto
import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto

/**
 * R8-merged account mapper. AccountModule.accountStore, a kind 11 CompositeScope, is its
 * connection mapper; AccountSyncRepository reads it back from here and casts it.
 */
class AccountDtoMapper(@JvmField val connectionMapper: Any?) {
    /**
     * The second argument is ignored; both constructors store only connectionMapper.
     */
    constructor(connectionMapper: Any?, kind: Int) : this(connectionMapper)

    /**
     * Cast on every read, so a connectionMapper of another type fails only at the first mapping,
     * not at construction.
     */
    private val scope get() = connectionMapper as CompositeScope

    /** An account from the API; its connections go through the kind 11 scope. */
    fun AccountApiDto.map(): Account = Account(
        id, userId, balance, credit, createDate, name, canUseSbp,
        ArrayList(connections.map { scope.mapConnection(it as ConnectionApiDto) }), fullCost, 0x200,
    )

    /** A stored account, read back the way AccountSyncRepository wrote it. */
    fun AccountDbDto.map(): Account = Account(
        id, userId, balance, credit, createDate, name, canUseSbp,
        ArrayList(connections.map { it.map() }), fullCost, 0x200,
    )

    @Suppress("UNCHECKED_CAST")
    private fun ConnectionDbDto.map(): Connection {
        // Two different mappers are in play. Tariff and additional services go through the mapper
        // inside global's ixlaVioMapper, while the connection's own services go through
        // isolation's second. Each cast throws if the scope holds other types.
        val tariffMapper = (scope.global as ReportBuilder).ixlaVioMapper as ChatMessageMapper
        val tariffServiceMapper = tariffMapper.serviceMapper as ServiceMapper
        val serviceMapper = (scope.isolation as MultiTypeHolder).second as ServiceMapper
        // A stored connection must carry a tariff; a null tariff throws NullPointerException here.
        val t = tariff!!
        val connectionTariff = ConnectionTariff(
            TariffInfo(t.id, t.tariffId, t.name, t.description, t.cost, t.speedDay, t.speedNight, null),
            ArrayList(t.macroServices.map { ms ->
                TariffIxlaVio(
                    IxlaVioInfoMapper.readIxlaVio(ms),
                    ArrayList(ms.tariffServices.map { tariffServiceMapper.fromDbDto(it) }),
                    ArrayList(ms.additionalServices.map { tariffServiceMapper.fromDbDto(it) }),
                )
            }),
        )
        // Each stored macro service keeps the info read by IxlaVioInfoMapper, plus its services
        // mapped one by one.
        val macro = macroServices.map { ms ->
            IxlaVio(IxlaVioInfoMapper.readIxlaVio(ms), ArrayList(ms.services.map { serviceMapper.fromDbDto(it) }))
        }
        // The address and its city must both be present, or the !! throws.
        val a = address!!
        val c = a.city!!
        val addressModel = Address(
            a.id, a.userId, a.typeId, a.streetCode, a.number, a.fraction, a.block, a.building, a.level, a.entrance,
            a.flatOffice, a.regionId, a.searchText, City(c.id, c.city, c.cityFull, c.code, c.name),
        )
        // Arguments are positional, so this order must match the Connection constructor.
        return Connection(
            id, userId, addressId, accountId, login, tariffId, nextTariffId, createDate, isActive, isBlocked,
            connectionTariff, macro, addressModel, fullCost, dailyCost, paymentDate, credit,
        )
    }
}
