/*
 * Runs the profile and accounts loads concurrently on the default dispatcher, together with a
 * notification load whose outcome is never checked. It then waits for both loads and reduces them
 * to a single Unit result.
 */
package app.auth2

import app.model.PaginationRequest as SyncItemParams
import data.flow.Failure
import data.flow.Result
import data.flow.Success
import kotlin.Unit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ParallelSyncAction(private val owner: AccountOverviewLoader) {
    suspend operator fun invoke(): Result<*> {
        val profileJob = GlobalScope.async(Dispatchers.Default) {
            owner.userProfileUseCase.profileFlow().execute()
        }
        val walletsJob = GlobalScope.async(Dispatchers.Default) {
            owner.accountsUseCase.observeAccounts(true).execute()
        }
        // The job is launched without being kept, so this call does not wait for it.
        GlobalScope.launch(Dispatchers.Default) {
            owner.unreadNotificationsUseCase(SyncItemParams(1), null).execute()
        }
        val profireResult = profileJob.await()
        val walletsResult = walletsJob.await()

        // Profile failure is checked first, so when both loads fail only the profile's message is
        // returned.
        if (profireResult is Failure) {
            return Failure<Unit>(profireResult.message)
        }

        if (walletsResult is Failure) {
            return Failure<Unit>(walletsResult.message)
        }

        return Success(Unit)
    }
}
