/*
 * Contract for pager items, their ids, and requesting or reporting the current page.
 */
package ru.telvotia.esys.android.balance.topUp

import ru.telvotia.esys.android.common.entity.wrapper.UiListState

interface StatefulPagerDelegate<T> {

    val newItemId: Long?

    val pagerItems: UiListState<T>

    fun getItemId(item: T): Long

    fun onSetCurrentItem(item: T)

    fun setCurrentItem(item: T?)

}
