/*
 * Executes the owner's profile flow and returns whatever that execution yields.
 */
package app.auth2

import kotlinx.coroutines.CoroutineScope

class CollectCurrentAction(private val owner: AccountOverviewLoader) {
    suspend operator fun invoke(applicationScope: CoroutineScope) = 
        owner.userProfileUseCase.profileFlow().execute()
}
