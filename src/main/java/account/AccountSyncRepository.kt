/*
 * Bridges a ResultSink over account lists to the account repository: it loads and counts accounts
 * through the repository, and on save turns each domain Account into Realm DTOs, including its
 * connections, tariff, address, city and macro services. The mappers are taken from the
 * repository's DTO mapper through a chain of casts, so the runtime shapes must match those casts.
 * Saving writes everything in one blocking Realm transaction. Only after that does it emit the
 * accounts and their flattened connections to the owner's observable states, so observers see data
 * that is already stored.
 */
@file:Suppress("UNCHECKED_CAST")

package account

import app.account.Account
import app.accounts.AccountRepository
import app.holder2.ChatMessageMapper
import app.scope.CompositeScope
import app.holder2.MultiTypeHolder
import app.holder2.ReportBuilder
import app.logging.ErrorReporter
import app.mapper.ServiceMapper
import app.mapping.macro.IxlaVioInfoMapper
import app.model.connection.TariffIxlaVio
import service.ServiceItem as Service
import macro.IxlaVio
import data.flow.Result
import data.flow.ResultSink
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.toRealmList
import ru.telvotia.esys.shared.account.db.dto.AccountDbDto
import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import ru.telvotia.esys.shared.connection.db.dto.ConnectionTariffDbDto
import ru.telvotia.esys.shared.connection.db.dto.TariffIxlaVioDbDto
import ru.telvotia.esys.shared.connection.db.dto.ixlaVio.IxlaVioDbDto
import ru.telvotia.esys.shared.core.db.dto.AddressDbDto
import ru.telvotia.esys.shared.core.db.dto.CityDbDto

/**
 * Every repository, mapper and state it uses is reached through owner, so owner.accountRepo must
 * be an AccountRepository for any method to work.
 */
class AccountSyncRepository(
    errorReporter: ErrorReporter,
    private val owner: GetAccountsUseCase
) : ResultSink<List<Account>>(errorReporter) {

    /**
     * Delegates straight to the repository, and its Result, Success or Failure, is passed back
     * unchanged.
     */
    override suspend fun loadAccounts(): Result<List<Account>> {
        val repo = owner.accountRepo as AccountRepository
        return repo.fetchAccounts()
    }

    override suspend fun saveAccounts(accounts: List<Account>) {
        val repo = owner.accountRepo as AccountRepository
        val mapper = repo.dtoMapper

        // Map accounts to database DTOs
        val composite = mapper.connectionMapper as CompositeScope
        // The global part of the composite scope supplies the service mapper for tariff macro
        // services, and the isolation part holds the pair whose second item maps connection-level
        // services. A different runtime type in any slot makes its cast throw before anything is
        // written.
        val reportMapper = composite.global as ReportBuilder
        val chatMapper = composite.isolation as MultiTypeHolder
        val chatMsgMapper = reportMapper.ixlaVioMapper as ChatMessageMapper
        val msMapper = chatMapper.first as IxlaVioInfoMapper
        val connServiceMapper = chatMapper.second as ServiceMapper

        // The whole DTO tree is built in memory before the transaction opens, so a failure while
        // mapping leaves Realm untouched.
        val accountDbDtos = accounts.map { account ->
            AccountDbDto().apply {
                id = account.accountId
                userId = account.userId
                balance = account.balance
                credit = account.credit
                createDate = account.createDate
                name = account.name
                canUseSbp = account.canUseSbp
                connections = account.connections.map { conn ->
                    ConnectionDbDto().apply {
                        id = conn.id
                        userId = conn.userId
                        addressId = conn.addressId
                        accountId = conn.accountId
                        login = conn.login
                        tariffId = conn.tariffId
                        nextTariffId = conn.nextTariffId
                        createDate = conn.createDate
                        isActive = conn.isActive
                        isBlocked = conn.isBlocked
                        // The tariff's flat fields come from its info object rather than from the
                        // tariff itself.
                        tariff = conn.tariff.let { t ->
                            ConnectionTariffDbDto().apply {
                                id = t.info.id
                                tariffId = t.info.tariffId
                                name = t.info.name
                                description = t.info.description
                                cost = t.info.cost
                                speedDay = t.info.speedDay
                                speedNight = t.info.speedNight
                                // Tariff macro services carry two lists, tariff and additional
                                // services, both mapped by the global part's service mapper. Their
                                // shared info fields are written into the new DTO by
                                // IxlaVioInfoMapper.writeIxlaVio.
                                macroServices = (t.macroServices as List<TariffIxlaVio>).map { ms ->
                                    TariffIxlaVioDbDto().apply {
                                        IxlaVioInfoMapper.writeIxlaVio(ms.info, this)
                                        tariffServices = ms.tariffServices.map { (chatMsgMapper.serviceMapper as ServiceMapper).toDbDto(it as Service) }.toRealmList()
                                        additionalServices = ms.additionalServices.map { (chatMsgMapper.serviceMapper as ServiceMapper).toDbDto(it as Service) }.toRealmList()
                                    }
                                }.toRealmList()
                            }
                        }
                        fullCost = conn.fullCost
                        dailyCost = conn.dailyCost
                        paymentDate = conn.paymentDate
                        address = conn.address.let { addr ->
                            AddressDbDto().apply {
                                id = addr.id
                                userId = addr.userId
                                typeId = addr.typeId
                                streetCode = addr.streetCode
                                number = addr.number
                                fraction = addr.fraction
                                block = addr.block
                                building = addr.building
                                level = addr.level
                                entrance = addr.entrance
                                flatOffice = addr.flatOffice
                                regionId = addr.regionId
                                searchText = addr.searchText
                                city = addr.city.let { c ->
                                    CityDbDto().apply {
                                        id = c.id
                                        city = c.city
                                        cityFull = c.cityFull
                                        code = c.code
                                        name = c.name
                                    }
                                }
                            }
                        }
                        credit = conn.credit
                        // Connection-level macro services have a single services list, mapped by
                        // the isolation pair's second mapper rather than the one used for tariff
                        // services.
                        macroServices = (conn.macroServices as List<IxlaVio>).map { ms ->
                            IxlaVioDbDto().apply {
                                IxlaVioInfoMapper.writeIxlaVio(ms.info, this)
                                services = ms.services.map { s -> connServiceMapper.toDbDto(s as Service) }.toRealmList()
                            }
                        }.toRealmList()
                    }
                }.toRealmList()
                fullCost = account.fullCost
            }
        }

        // Save account & connection data to Realm
        val db = repo.database
        val realm = db.realm
        // writeBlocking runs one transaction on the calling thread. Because of UpdatePolicy.ALL,
        // an object whose primary key already exists is overwritten instead of raising an error,
        // so saving the same accounts twice is allowed.
        realm.writeBlocking {
            accountDbDtos.forEach { copyToRealm(it, UpdatePolicy.ALL) }
        }

        // This runs after the write, so collectors receive accounts that are already persisted.
        owner.observeCurrentAccountUseCase.userIdState.emit(accounts)

        // Publish the connections of all accounts
        val allConnections = accounts.flatMap { it.connections }
        owner.observeConnectionsUseCase.connectionsState.emit(allConnections)
    }

    /**
     * Synchronous, unlike the two suspend overrides, and it returns the repository's list as is
     * without wrapping it in a Result.
     */
    override fun countAccounts(): List<Account> {
        val repo = owner.accountRepo as AccountRepository
        return repo.listAccounts()
    }
}
