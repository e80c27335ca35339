/*
 * Requests tariff speeds for the given ids and returns the result.
 */
package app.paging.flow

class SaveListLambda(private val target: TariffDetailsObserver, private val items: List<Long>) {
  suspend operator fun invoke() = target.tariffDetailsRepo.getTariffSpeeds(items)
}
