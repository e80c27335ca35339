/*
 * Maps any input list, empty or not, to an empty item list.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import ru.telvotia.esys.android.core.list.LazyItemData

val EmptyListMapper : (List<*>) -> List<LazyItemData<*>> = {
    emptyList()
}
