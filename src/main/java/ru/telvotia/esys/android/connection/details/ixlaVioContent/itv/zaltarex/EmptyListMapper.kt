/*
 * Maps any input list to an empty item list and ignores its contents, including null elements.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import ru.telvotia.esys.android.core.list.LazyItemData

private object EmptyListMapper : (List<Any?>) -> List<LazyItemData<*>> {

    override fun invoke(it: List<Any?>) = emptyList<LazyItemData<Any?>>()

}
