/*
 * Paging state that defaults to page 1 of 1 with items loading.
 */
package ru.telvotia.esys.android.common.entity.wrapper

data class PaginationState(
    val currentPage: Int = 1,
    val maxPage: Int = 1,
    val itemListState: UiListState<Any> = UiListState.Loading<Any>()
)
