/*
 * Passes offset and limit to the repository's tariff change call and returns its result.
 */
package app.paging.flow

class RangeLoadLambda(private val repository: TariffDetailsUseCase, private val offset: Long, private val limit: Long) {
  suspend operator fun invoke() = repository.tariffDetailsRepo.changeTariff(offset, limit)
}
