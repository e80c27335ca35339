/*
 * Base for one kind of list item: it recognises the items, renders them and builds their keys from
 * a per-instance type number and getId.
 */
package ru.telvotia.esys.android.core.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.concurrent.atomic.AtomicInteger

abstract class LazyListAdapterDelegate<T> {

    /**
     * Each instance takes the next value of a shared atomic counter, so delegates never share a
     * type and equal ids from different delegates give different keys.
     */
    val type: Int = counter.addAndGet(1)
    open val isSticky: Boolean = false

    @Composable
    abstract fun Content(item: T, modifier: Modifier)

    abstract fun isBoundToItem(item: Any): Boolean
    open fun isItemsTheSame(firstItem: Any, secondItem: Any): Boolean = firstItem == secondItem

    open fun getUniqueKey(item: T): UniqueKey = UniqueKeyLong(type, getId(item))

    abstract fun getId(item: T): Long

    companion object {
        private val counter = AtomicInteger(0)
    }

}
