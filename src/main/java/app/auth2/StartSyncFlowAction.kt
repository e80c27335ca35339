/*
 * Runs the owner's unread notifications use case with pagination request 1 and a null second
 * argument.
 */
package app.auth2

import app.model.PaginationRequest as SyncItemParams
import kotlinx.coroutines.CoroutineScope

class StartSyncFlowAction(private val owner: AccountOverviewLoader) {
    suspend operator fun invoke(applicationScope: CoroutineScope) {
        owner.unreadNotificationsUseCase(SyncItemParams(1), null).execute()
    }
}
