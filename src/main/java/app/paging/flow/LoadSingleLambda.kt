/*
 * Sends a pack choice request through the repository and returns its result.
 */
package app.paging.flow

import tvpacks.PageRequest

class LoadSingleLambda(private val source: TvPacksUseCase, private val request: PageRequest) {
  suspend operator fun invoke() = source.tvPacksRepo.sendPackChoice(request)
}
