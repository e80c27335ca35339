/*
 * A list mapper that ignores its input and always returns an empty item list.
 */
package ru.telvotia.esys.android.statistics

import ru.telvotia.esys.android.core.list.LazyItemData

object EndEmptyListMapper : Function1<List<Any?>, List<LazyItemData<*>>> {
    override fun invoke(it: List<Any?>): List<LazyItemData<*>> {
        return emptyList()
    }
}
