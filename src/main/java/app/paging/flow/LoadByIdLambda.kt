/*
 * Fetches packs for one id and returns the repository's result directly.
 */
package app.paging.flow

class LoadByIdLambda(private val source: TvPacksLoader, private val id: Long) {
  suspend operator fun invoke() = source.tvPacksRepo.fetchPacks(id)
}
