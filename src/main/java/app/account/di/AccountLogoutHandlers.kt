/*
 * Resets the account state held in memory on logout. Two handlers, each a suspend function value,
 * clear the current-account use case's user ids and connection id, and the connections list.
 */
package app.account.di

import account.GetAccountsUseCase
import ru.telvotia.esys.shared.account.domain.uc.GetConnectionsFromAccountsUseCase

// Run on logout: the account state held in memory, if it was built, starts empty again.

class AccountsLogoutHandler(private val useCase: Lazy<GetAccountsUseCase>) : suspend () -> Unit {
    override suspend fun invoke() {
        // This check means logout never builds a use case just to clear it. A use case that was
        // never built has nothing to reset.
        if (useCase.isInitialized()) {
            useCase.value.observeCurrentAccountUseCase.userIdState.value = emptyList<Any>()
            useCase.value.observeCurrentAccountUseCase.connectionState.value = 0L
        }
    }
}

class ConnectionsLogoutHandler(private val useCase: Lazy<GetConnectionsFromAccountsUseCase>) : suspend () -> Unit {
    override suspend fun invoke() {
        if (useCase.isInitialized()) {
            useCase.value.holder.getAccountsUseCase.observeConnectionsUseCase.connectionsState.value = emptyList<Any>()
        }
    }
}
