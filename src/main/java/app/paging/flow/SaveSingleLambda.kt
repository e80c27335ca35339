/*
 * Sends a pack update request through the repository and returns its result unchanged.
 */
package app.paging.flow

import tvpacks.PageRequest

class SaveSingleLambda(private val target: TvPacksCatalogUseCase, private val request: PageRequest) {
  suspend operator fun invoke() = target.tvPacksRepo.sendPackUpdate(request)
}
