/*
 * Turns a new list of raw items into LazyItemData. For each item it picks the first delegate, in
 * constructor order, whose isBoundToItem accepts it. It reuses the existing wrapper when the same
 * position holds the same delegate and isItemsTheSame holds.
 */
package ru.telvotia.esys.android.core.list

class LazyListAdapter(
    private vararg val delegates: LazyListAdapterDelegate<*>
) {
    fun compareLists(
        newList: List<Any>,
        currentList: List<LazyItemData<*>>
    ): List<LazyItemData<*>> {
        // A size change alone marks the result as updated, so a shorter list that matches as a
        // prefix still yields the new list.
        var isUpdated = newList.size != currentList.size
        val lazyItemData = newList.mapIndexed { index, item ->
            val delegate = delegates.firstOrNull { it.isBoundToItem(item) }
                ?: throw IllegalArgumentException("No adapter delegate for this type of item $item")
            val lazyItemData = if (index < currentList.size) {
                val currentLazyItemData = currentList[index]
                // For current [A, B] and new [A, C], index 0 keeps A's wrapper, while index 1
                // fails isItemsTheSame, sets isUpdated and gets a new wrapper.
                if (currentLazyItemData.delegate != delegate || !delegate.isItemsTheSame(
                        currentLazyItemData.item,
                        item
                    )
                ) {
                    isUpdated = true
                    LazyItemData(item, delegate)
                } else {
                    currentLazyItemData
                }
            } else {
                LazyItemData(item, delegate)
            }
            lazyItemData
        }
        // The current list instance is kept when no item has changed
        return if (isUpdated) {
            lazyItemData
        } else {
            currentList
        }
    }
}
