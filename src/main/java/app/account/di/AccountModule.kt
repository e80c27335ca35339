/*
 * Wires the account feature's repository and use cases into one object. The mapping store is built
 * as soon as the object is first touched. The repository and each use case are created lazily on
 * first read, so reading one pulls in its chain: getConnectionsFromAccountsUseCase needs
 * getAccountsUseCase, which needs observeCurrentAccountUseCase and, through it, accountRepo.
 * Initializers and both init blocks run top to bottom. The init blocks give the session's logout
 * handlers the Lazy delegates rather than their values, so registering a handler builds no use
 * case.
 */
package app.account.di

import account.GetAccountsUseCase
import account.ObserveConnectionsUseCase
import account.ObserveCurrentAccountUseCase
import app.holder2.ChatMessageMapper
import app.holder2.MultiTypeHolder
import app.holder2.ReportBuilder
import app.mapper.ServiceMapper
import app.mapping.macro.IxlaVioInfoMapper
import app.scope.CompositeScope
import account.AccountRepoHolder
import account.AccountRepoWrapper
import account.AccountsUseCaseHolder
import account.CurrentAccountHolder
import account.CurrentAccountRepoHolder
import app.accounts.AccountRepository
import app.chat.ChatHistoryClient
import app.scope.AccountDtoMapper
import chatdb.ChatMessageQueries
import factory.ObjectFactory
import servicemapping.ServiceInfoMapper as ServiceConverter
import domain.AccountRepository as AccountRepo
import ru.telvotia.esys.shared.account.domain.uc.GetAccountByWidgetUseCase
import ru.telvotia.esys.shared.account.domain.uc.GetConnectionsFromAccountsUseCase
import ru.telvotia.esys.shared.account.domain.uc.GetWidgetDataByAccountIdUseCase
import ru.telvotia.esys.shared.account.domain.uc.SetAccountByWidgetUseCase
import ru.telvotia.esys.shared.account.domain.uc.SetCurrentAccountUseCase
import serializers.AppComponent

object AccountModule {
    /**
     * This value is built eagerly during object initialization, before any lazy member, so
     * accountRepo can always read it. The ReportBuilder gets its factory and message mapper
     * through apply before CompositeScope receives it.
     */
    val accountStore = run {
        val ab = AppComponent.errorReporter()
        // both mappers are shared by the builder and the holder
        val macroMapper = IxlaVioInfoMapper(ab)
        val serviceMapper = ServiceMapper(ServiceConverter())
        ReportBuilder().apply {
            this.objectFactory = ObjectFactory(20)
            messageMapper = ChatMessageMapper(macroMapper, serviceMapper)
        }.let { repo ->
            MultiTypeHolder(macroMapper, serviceMapper).let { key ->
                CompositeScope(repo, key, AppComponent.cityResponseMapper())
            }
        }
    }
    /**
     * SYNCHRONIZED runs this initializer once, even when several threads read it first at the same
     * time. The repository reaches accountStore through AccountDtoMapper.
     */
    val accountRepo: AccountRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AccountRepository(
            AppComponent.temporalStorage, ChatHistoryClient(AppComponent.apiClient), ChatMessageQueries(AppComponent.networkClient),
            AppComponent.resultMapper, AccountDtoMapper(accountStore), ObjectFactory(9),
        )
    }
    val observeCurrentAccountUseCase: ObserveCurrentAccountUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ObserveCurrentAccountUseCase(accountRepo) }
    val observeConnectionsUseCase: ObserveConnectionsUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ObserveConnectionsUseCase() }
    /**
     * This Lazy is kept separate so the init block below and getAccountsUseCase share one delegate
     * and one instance. It must be declared above that init block because initialization runs in
     * textual order.
     */
    private val getAccountsUseCaseDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GetAccountsUseCase(AppComponent.errorReporter, observeCurrentAccountUseCase, observeConnectionsUseCase)
    }
    init {
        AppComponent.session().apply {
            this.logoutHandlers.add(AccountsLogoutHandler(getAccountsUseCaseDelegate))
        }
    }
    val getAccountsUseCase: GetAccountsUseCase by getAccountsUseCaseDelegate
    /**
     * PUBLICATION lets several threads run this initializer at once. Only the first stored result
     * is returned, so extra instances may be built and dropped.
     */
    val setCurrentAccountUseCase: SetCurrentAccountUseCase by lazy(LazyThreadSafetyMode.PUBLICATION) { SetCurrentAccountUseCase(CurrentAccountHolder(observeCurrentAccountUseCase)) }
    /**
     * This follows the getAccountsUseCaseDelegate pattern: one Lazy is shared by the logout
     * handler and the public property.
     */
    private val getConnectionsFromAccountsUseCaseDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GetConnectionsFromAccountsUseCase(AccountsUseCaseHolder(getAccountsUseCase))
    }
    init {
        AppComponent.session().apply {
            this.logoutHandlers.add(ConnectionsLogoutHandler(getConnectionsFromAccountsUseCaseDelegate))
        }
    }
    val getConnectionsFromAccountsUseCase: GetConnectionsFromAccountsUseCase by getConnectionsFromAccountsUseCaseDelegate
    val setAccountByWidgetUseCase: SetAccountByWidgetUseCase by lazy(LazyThreadSafetyMode.PUBLICATION) { SetAccountByWidgetUseCase(CurrentAccountRepoHolder(observeCurrentAccountUseCase)) }
    val getAccountByWidgetUseCase: GetAccountByWidgetUseCase by lazy(LazyThreadSafetyMode.PUBLICATION) { GetAccountByWidgetUseCase(AccountRepoHolder(accountRepo)) }
    val getWidgetDataByAccountIdUseCase: GetWidgetDataByAccountIdUseCase by lazy(LazyThreadSafetyMode.PUBLICATION) { GetWidgetDataByAccountIdUseCase(AccountRepoWrapper(accountRepo)) }
}
