/*
 * Maps any input list, whatever its contents, to an empty list of lazy item data.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import ru.telvotia.esys.android.core.list.LazyItemData

private object EmptyComparedMapper : (List<Any?>) -> List<LazyItemData<*>> {
    override fun invoke(items: List<Any?>): List<LazyItemData<*>> {
        return emptyList()
    }
}
