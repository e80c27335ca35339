package ru.telvotia.esys.android.core.producer.pagination

import app.model.PageResult
import app.model.PaginationRequest
import data.flow.Result
import data.flow.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import ru.telvotia.esys.android.common.entity.wrapper.PaginationState
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.udf.UdfReducer
import ru.telvotia.esys.android.common.udf.udfStateModifier

/** Pages are appended one by one until the last page the server reports. */
class PaginationProducerTest {

    @Test
    fun loadsNextPagesAndStopsAtTheLast() = runBlocking {
        val state = MutableStateFlow(PaginationState())
        val reducer = UdfReducer(CoroutineScope(Dispatchers.Default), state)
        val requests = mutableListOf<PaginationRequest>()
        // Five items, two per page: three pages
        val producer = paginationProducer(
            reducer = reducer,
            getItems = { _: PaginationState, request: PaginationRequest ->
                requests += request
                val items = (1..5).toList().chunked(request.perPage)[request.pageNumber - 1]
                Success(PageResult(5, request.pageNumber, 3, items)) as Result<out PageResult<*>>
            },
            perPage = 2,
            mapper = { item: Int -> "item $item" },
            modifier = udfStateModifier(getter = { it }, setter = { _, local -> local }),
        )

        suspend fun settle(expectedPage: Int) = withTimeout(5_000) {
            state.first { it.currentPage == expectedPage && it.itemListState is UiListState.Success }
        }

        // As a view model does it: through the reducer, whose lock the page results wait for
        reducer.produceAsync { producer.update(it) }
        assertEquals(listOf("item 1", "item 2"), settle(1).itemListState.extract())

        reducer.produceAsync { producer.loadMore(it) }
        settle(2)
        reducer.produceAsync { producer.loadMore(it) }
        val last = settle(3)
        assertEquals((1..5).map { "item $it" }, last.itemListState.extract())

        // Past the last page nothing is requested and the state stays as it is
        assertSame(last, producer.loadMore(last))
        assertEquals(listOf(1, 2, 3), requests.map { it.pageNumber })
    }
}
