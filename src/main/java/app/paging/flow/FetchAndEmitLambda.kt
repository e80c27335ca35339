/*
 * Fetches one connection by id and, on success, emits its data to the details state and updates
 * the user id state.
 */
package app.paging.flow

import data.flow.Result
import data.flow.Success
import kotlinx.coroutines.flow.update
import service.ServiceAccount

class FetchAndEmitLambda(private val owner: ConnectionDetailsUseCase, private val id: Long) {
  suspend operator fun invoke(): Result<ServiceAccount> {
    val result = owner.connectionDetailsRepo.fetchConnection(id)
    return result.also {
      // A failure is returned without touching either state.
      if (it is Success) {
        owner.observeConnectionDetailsUseCase.state.emit(it.data)
        owner.getAccountsUseCase.observeCurrentAccountUseCase.userIdState.update(DetailsMapper(it, 0))
      }
    }
  }
}
