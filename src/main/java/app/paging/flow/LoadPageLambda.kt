/*
 * Requests one page of tariffs for the given keys and returns the result.
 */
package app.paging.flow

class LoadPageLambda(private val source: TariffDetailsRefresher, private val page: Int, private val keys: List<Long>) {
  suspend operator fun invoke() = source.tariffDetailsRepo.getTariffs(page, keys)
}
