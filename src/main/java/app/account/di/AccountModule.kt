package app.account.di

import account.GetAccountsUseCase
import account.ObserveCurrentAccountUseCase
import app.holder2.ChatMessageMapper
import app.holder2.MultiTypeHolder
import app.holder2.ReportBuilder
import app.mapper.ServiceMapper
import app.mapping.macro.IxlaVioInfoMapper
import app.scope.CompositeScope
import ci.ObjectFactory
import fd.HashUtils
import fl.ServiceConverter
import ru.telvotia.esys.android.statistics.requestReport.RequestReportFactory
import ru.telvotia.esys.shared.account.domain.repo.AccountRepo
import ru.telvotia.esys.shared.account.domain.uc.GetAccountByWidgetUseCase
import ru.telvotia.esys.shared.account.domain.uc.GetConnectionsFromAccountsUseCase
import ru.telvotia.esys.shared.account.domain.uc.GetWidgetDataByAccountIdUseCase
import ru.telvotia.esys.shared.account.domain.uc.ObserveConnectionsUseCase
import ru.telvotia.esys.shared.account.domain.uc.SetAccountByWidgetUseCase
import ru.telvotia.esys.shared.account.domain.uc.SetCurrentAccountUseCase
import serializers.AppComponent

object AccountModule {
    /**
     * Built eagerly on first access to AccountModule, unlike the lazily created properties below.
     */
    val accountStore = run {
        val ab = AppComponent.serviceSource()
        // both mappers are shared by the builder and the holder
        val macroMapper = IxlaVioInfoMapper(ab)
        val serviceMapper = ServiceMapper(ServiceConverter())
        ReportBuilder().apply {
            this.objectFactory = ObjectFactory(20)
            messageMapper = ChatMessageMapper(macroMapper, serviceMapper)
        }.let { repo ->
            MultiTypeHolder(macroMapper, serviceMapper).let { key ->
                CompositeScope(repo, key, AppComponent.scope())
            }
        }
    }
    /**
     * SYNCHRONIZED runs the initializer at most once, even on concurrent first access.
     */
    val accountRepo: AccountRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED, RequestReportFactory(6))
    val observeCurrentAccountUseCase: ObserveCurrentAccountUseCase by HashUtils.lazyDelegate(7, LazyThreadSafetyMode.SYNCHRONIZED)
    val observeConnectionsUseCase: ObserveConnectionsUseCase by HashUtils.lazyDelegate(8, LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Held as a field so the logout handler and getAccountsUseCase share one delegate.
     */
    private val getAccountsUseCaseDelegate = HashUtils.lazyDelegate(9, LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Must stay below the delegate field: object initializers run in order, so moving this block
     * up would register a null delegate.
     */
    init {
        AppComponent.session().apply {
            this.logoutHandlers.add(AccountsLogoutHandler(getAccountsUseCaseDelegate))
        }
    }
    val getAccountsUseCase: GetAccountsUseCase by getAccountsUseCaseDelegate
    val setCurrentAccountUseCase: SetCurrentAccountUseCase by HashUtils.lazyDelegate(10, LazyThreadSafetyMode.PUBLICATION)
    /**
     * Shared the same way with the connections logout handler and the property below.
     */
    private val getConnectionsFromAccountsUseCaseDelegate = HashUtils.lazyDelegate(11, LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Likewise must follow the delegate field it registers.
     */
    init {
        AppComponent.session().apply {
            this.logoutHandlers.add(ConnectionsLogoutHandler(getConnectionsFromAccountsUseCaseDelegate))
        }
    }
    val getConnectionsFromAccountsUseCase: GetConnectionsFromAccountsUseCase by getConnectionsFromAccountsUseCaseDelegate
    val setAccountByWidgetUseCase: SetAccountByWidgetUseCase by HashUtils.lazyDelegate(12, LazyThreadSafetyMode.PUBLICATION)
    val getAccountByWidgetUseCase: GetAccountByWidgetUseCase by HashUtils.lazyDelegate(13, LazyThreadSafetyMode.PUBLICATION)
    val getWidgetDataByAccountIdUseCase: GetWidgetDataByAccountIdUseCase by HashUtils.lazyDelegate(14, LazyThreadSafetyMode.PUBLICATION)
}
