/*
 * Loads a paged list for a state of type T, reading and writing its PaginationState part through
 * the modifier. update resets paging to page 1 with a Loading list and starts the first fetch.
 * loadMore, while pages remain, marks the list as loading more, fetches the next page and appends
 * it to the items already shown. Subclasses supply the fetch through getItems and the per-item
 * conversion through mapper. Fetches run on the reducer's coroutine scope, and their results go
 * back into the state through reducer.produceAsync.
 */
package ru.telvotia.esys.android.core.producer.pagination

import app.model.PageResult
import app.model.PaginationRequest
import data.flow.Failure
import data.flow.Result
import data.flow.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.entity.wrapper.PaginationState
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.udf.UdfReducer
import ru.telvotia.esys.android.common.udf.UdfStateModifier
import ru.telvotia.esys.android.common.udf.modify

abstract class PaginationProducer<T : Any, I : Any>(
    private val reducer: UdfReducer<T>,
    private val perPage: Int = 20,
    mapper: (I) -> Any = { it },
    private val modifier: UdfStateModifier<T, PaginationState>
) {

    // Starts as an already-canceled job, so update can cancel it before any load has run; update
    // cancels the previous load, while loadMore only replaces the reference.
    private var job: Job = AppDefaults.canceledJob

    abstract suspend fun getItems(
        currentState: T,
        request: PaginationRequest
    ): Result<out PageResult<*>>

    // Converts a loaded item into the element stored in the list state.
    abstract fun mapper(item: I): Any

    fun loadMore(currentState: T): T {
        // Fetches the next page only while currentPage is below maxPage, so currentPage 2 and
        // maxPage 3 requests page 3. Right after update both are 1, so this returns the state
        // unchanged until the first page arrives.
        return modifier.modify(currentState) { state ->
            if (state.currentPage < state.maxPage) {
                // These already-shown items are captured now and placed before the next page; when
                // tryExtract yields null, orEmpty turns it into an empty list.
                val items = state.itemListState.tryExtract().orEmpty()
                job = getMoreItemsAsync(
                    currentState = currentState,
                    data = items,
                    currentPage = state.currentPage
                )
                state.copy(itemListState = state.itemListState.toLoadingMore())
            } else {
                state
            }
        }
    }

    fun update(currentState: T): T {
        return modifier.modify(currentState) { state ->
            job.cancel()
            // Cancelling first keeps an earlier, slower load from overwriting the refreshed list.
            job = getItemsAsync(currentState)
            state.copy(
                currentPage = 1,
                maxPage = 1,
                itemListState = UiListState.Loading()
            )
        }
    }

    private fun getItemsAsync(currentState: T) = reducer.coroutineScope.launch(Dispatchers.Default) {
        val page = 1
        val request = PaginationRequest(page, perPage)
        val response = getItems(
            currentState = currentState,
            request = request
        )
        // Results are applied to the state that is current when produceAsync runs, not to the
        // passed snapshot. A failure builds a fresh PaginationState, so every field except the
        // list state takes its constructor default.
        when (response) {
            is Failure -> reducer.produceAsync {
                modifier.modify(it) { _ ->
                    PaginationState(
                        itemListState = UiListState.Error(response.message),
                    )
                }
            }

            is Success -> reducer.produceAsync {
                modifier.modify(it) { state ->
                    state.copy(
                        currentPage = page,
                        maxPage = response.data.perPage,
                        itemListState = UiListState.Success(
                            data = response.data.items.map { mapper(it as I) }
                        ),
                    )
                }
            }
        }
    }

    private fun getMoreItemsAsync(
        currentState: T,
        data: List<Any>,
        currentPage: Int
    ) = reducer.coroutineScope.launch(Dispatchers.Default) {
        val newPage = currentPage + 1
        val request = PaginationRequest(newPage, perPage)
        val response = getItems(
            currentState = currentState,
            request = request
        )
        when (response) {
            is Failure -> reducer.produceAsync {
                modifier.modify(it) { _ ->
                    PaginationState(
                        itemListState = UiListState.Error(response.message),
                    )
                }
            }

            is Success -> reducer.produceAsync {
                // The new items follow the captured ones, and newPage becomes currentPage.
                modifier.modify(it) { state ->
                    state.copy(
                        currentPage = newPage,
                        maxPage = response.data.perPage,
                        itemListState = UiListState.Success(
                            data = data + response.data.items.map { mapper(it as I) }
                        ),
                    )
                }
            }
        }
    }
}
