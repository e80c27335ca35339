/*
 * Requests recommended tariffs for the given ids and returns the result.
 */
package app.paging.flow

class LoadListLambda(private val source: TariffDetailsLoader, private val ids: List<Long>) {
  suspend operator fun invoke() = source.tariffDetailsRepo.getRecommendedTariffs(ids)
}
