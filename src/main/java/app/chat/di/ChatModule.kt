/*
 * Holds the promo repository and the promo paging use case. Each is built once, on first read,
 * under a lock.
 */
package app.chat.di

import app.di.ComponentFactory
import app.model.PaginationRequest
import app.repository.RepositoryHolder
import data.flow.SafeFlow
import promodata.PromoRepository

/** The promos: their repository and the use case that pages through them. */
object ChatModule {
    val repository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(18)() as PromoRepository }

    val repositoryHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoadPromosUseCase(ComponentFactory(19)() as RepositoryHolder) }
}

class LoadPromosUseCase(val holder: RepositoryHolder) {
    /**
     * If holder.repository is not a PromoRepository, the cast throws ClassCastException inside the
     * flow's block.
     */
    operator fun invoke(page: PaginationRequest) = SafeFlow { (holder.repository as PromoRepository).loadPromos(page) }
}
