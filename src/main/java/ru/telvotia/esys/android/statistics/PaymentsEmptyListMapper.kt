/*
 * Discards whatever list it is given and returns an empty list of lazy item data.
 */
package ru.telvotia.esys.android.statistics

import ru.telvotia.esys.android.core.list.LazyItemData

object PaymentsEmptyListMapper : Function1<List<Any?>, List<LazyItemData<*>>> {
    override fun invoke(it: List<Any?>): List<LazyItemData<*>> {
        return emptyList()
    }
}
