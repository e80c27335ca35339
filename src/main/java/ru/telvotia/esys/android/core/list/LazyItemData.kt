/*
 * Pairs a raw list item with the delegate that handles it, computing the item's unique key once at
 * construction and rendering through that delegate.
 */
package ru.telvotia.esys.android.core.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LazyItemData<T>(
    val item: Any,
    val delegate: LazyListAdapterDelegate<T>
) {
    @Suppress("UNCHECKED_CAST")
    private val currentItem: T = item as T

    val uniqueKey: UniqueKey = delegate.getUniqueKey(currentItem)

    @Composable
    fun Content(modifier: Modifier) {
        delegate.Content(currentItem, modifier)
    }

}
