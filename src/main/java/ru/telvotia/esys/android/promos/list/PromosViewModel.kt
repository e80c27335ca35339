/*
 * Backs a paged list of Promo items. A PaginationProducer fetches each page through
 * Repositories.repositoryHolder, and every request runs inside udfReducer.produce so the result
 * goes through the shared reducer. Initialisation triggers onRefresh, and onLoadMore asks the same
 * producer for more items.
 */
package ru.telvotia.esys.android.promos.list

import app.model.PaginationRequest
import promo.Promo
import app.chat.di.ChatModule as Repositories
import ru.telvotia.esys.android.common.entity.wrapper.PaginationState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.udf.udfStateModifier
import ru.telvotia.esys.android.core.producer.pagination.PaginationProducer

class PromosViewModel(data: UdfViewModelData<PaginationState>) :
    UdfViewModel<PaginationState>(data) {
    /**
     * The identity getter and the setter that ignores the old value let the producer read and
     * replace the whole PaginationState.
     */
    private val promoPaginationProducer: PaginationProducer<PaginationState, Promo> =
        object : PaginationProducer<PaginationState, Promo>(
            udfReducer,
            20,
            modifier = udfStateModifier(getter = { it }, setter = { _, s -> s })
        ) {
            override suspend fun getItems(
                currentState: PaginationState,
                request: PaginationRequest
            ) = Repositories.repositoryHolder(request).execute()

            // Items pass through unchanged because the fetched type and the listed type are both
            // Promo.
            override fun mapper(item: Promo): Promo {
                return item
            }
        }

    override fun onInitProducers() {
        super.onInitProducers()
        // The first load starts only after the base class has set up its producers.
        onRefresh()
    }

    fun onRefresh() {
        udfReducer.produce {
            promoPaginationProducer.update(it)
        }
    }

    fun onLoadMore() {
        udfReducer.produce {
            promoPaginationProducer.loadMore(it)
        }
    }
}
