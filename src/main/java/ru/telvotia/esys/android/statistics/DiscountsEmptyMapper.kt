/*
 * Maps any input list to an empty list of lazy items.
 */
package ru.telvotia.esys.android.statistics

import ru.telvotia.esys.android.core.list.LazyItemData

internal val DiscountsEmptyMapper = { _: List<*> -> emptyList<LazyItemData<*>>() }
