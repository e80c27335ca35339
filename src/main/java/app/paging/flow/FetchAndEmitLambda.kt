package app.paging.flow

import data.flow.Result
import data.flow.Success

class FetchAndEmitLambda(private val owner: ConnectionDetailsUseCase, private val id: Long) {
  suspend operator fun invoke(): Result {
    val result = owner.connectionDetailsRepo.fetchConnection(id)
    return result.also {
      // Only a Success is emitted and then submitted to accounts; other results return unchanged.
      if (it is Success) {
        owner.observeConnectionDetailsUseCase.flow.emit(it.data)
        owner.getAccountsUseCase.sink.submit(ResultLambda(it, 0))
      }
    }
  }
}
