/*
 * Executes the owner's accounts observation with the flag set to true and returns its result.
 */
package app.auth2

import kotlinx.coroutines.CoroutineScope

class ObserveCurrentAction(private val owner: AccountOverviewLoader) {
    suspend operator fun invoke(applicationScope: CoroutineScope) = 
        owner.accountsUseCase.observeAccounts(true).execute()
}
