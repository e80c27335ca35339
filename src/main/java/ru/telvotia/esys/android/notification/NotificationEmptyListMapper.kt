/*
 * Ignores its input list and always returns an empty list of lazy items.
 */
package ru.telvotia.esys.android.notification

import ru.telvotia.esys.android.core.list.LazyItemData

object NotificationEmptyListMapper : ((List<*>) -> List<LazyItemData<*>>) {
    override fun invoke(it: List<*>): List<LazyItemData<*>> =
        listOf()
}
