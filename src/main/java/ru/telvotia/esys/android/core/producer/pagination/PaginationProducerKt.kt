/*
 * Builds a PaginationProducer from lambdas instead of a subclass. The returned anonymous object
 * forwards page loading and item mapping to the given functions and passes reducer, perPage and
 * modifier to the base constructor.
 */
package ru.telvotia.esys.android.core.producer.pagination

import app.model.PageResult
import app.model.PaginationRequest
import data.flow.Result
import ru.telvotia.esys.android.common.entity.wrapper.PaginationState
import ru.telvotia.esys.android.common.udf.UdfReducer
import ru.telvotia.esys.android.common.udf.UdfStateModifier

inline fun <T : Any, I : Any> paginationProducer(
    reducer: UdfReducer<T>,
    crossinline getItems: suspend (currentState: T, request: PaginationRequest) -> Result<out PageResult<*>>,
    perPage: Int = 20,
    crossinline mapper: (I) -> Any = { it },
    modifier: UdfStateModifier<T, PaginationState>,
): PaginationProducer<T, I> =
    object : PaginationProducer<T, I>(reducer, perPage, modifier = modifier) {
        override suspend fun getItems(
            currentState: T,
            request: PaginationRequest
        ): Result<out PageResult<*>> = getItems.invoke(currentState, request)

        // The default mapper returns each item unchanged.
        override fun mapper(item: I): Any = mapper.invoke(item)
    }
