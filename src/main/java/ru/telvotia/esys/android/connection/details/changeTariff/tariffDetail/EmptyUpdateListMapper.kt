/*
 * Discards its input list and always yields an empty item list.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import ru.telvotia.esys.android.core.list.LazyItemData

val EmptyUpdateListMapper : (List<*>) -> List<LazyItemData<*>> = {
    emptyList()
}
