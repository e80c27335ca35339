/*
 * Keeps a stack of bottom-sheet contents and publishes the top entry as Compose state for the UI
 * to render. navigate pushes a new entry with a fresh id, and back presses pop entries until one
 * remains, then mark the sheet dismissed. The nested Saver stores each entry in UiDbStorage and
 * saves only the ordered id list, from which restore rebuilds the stack.
 */
package ru.telvotia.esys.android.common.bottomSheet.content

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaverScope

import ru.telvotia.esys.android.common.backpress.BackPressedConsumer
import ru.telvotia.esys.android.common.db.UiDbStorage
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.id.IdRegistry

class BottomSheetContentManager(
    private val idGenerator: IdGenerator,
    private val idRegistry: IdRegistry,
    private val contentStack: MutableList<BaseBottomSheetContent>
):BackPressedConsumer {
    val dismissed = mutableStateOf(false)
    /**
     * last() throws on an empty list, so the constructor needs at least one entry.
     */
    private val _currentContent = mutableStateOf(contentStack.last())

    val currentContent: State<BaseBottomSheetContent> = _currentContent
    val hasBackstack: Boolean
        get() {
            return contentStack.size > 1
        }

    override fun canBackPress(): Boolean {
        // Mirrors navigateUp: true exactly when a back press would pop an entry or dismiss the
        // sheet.
        return contentStack.size > 1 || !dismissed.value
    }

    fun navigate(init: (contentId: Int) -> BaseBottomSheetContent) {
        // The fresh id is passed into the builder, so new content carries it from creation.
        val newContent = init(idGenerator.getUniqueId())
        contentStack.add(newContent)
        _currentContent.value = newContent
    }

    fun navigateUp(): Boolean {
        return if(contentStack.size > 1) {
            // The popped content is cleared and its id released from the registry before the new
            // top is published; with three entries, the second becomes current.
            val removedContent = contentStack.removeAt(index = contentStack.lastIndex)
            removedContent.clear()
            idRegistry.removeIndex(removedContent.id)
            _currentContent.value = contentStack.last()
            true
        } else if(!dismissed.value) {
            dismissed.value = true
            true
        } else {
            false
        }
    }

    override fun onBackPressed(): Boolean {
        return navigateUp()
    }

    // Keeps the stack contents in UiDbStorage and saves only their ids.
    class Saver(
        private val idGenerator: IdGenerator,
        private val idRegistry: IdRegistry,
        private val uiDbStorage: UiDbStorage
    ): androidx.compose.runtime.saveable.Saver<BottomSheetContentManager, List<Int>> {
        override fun SaverScope.save(value: BottomSheetContentManager): List<Int> {
            // Ids keep bottom-to-top order, so after restore the last id is the current content
            // again.
            return value.contentStack.map {
                uiDbStorage.setStoredValue(it)
                it.id
            }
        }

        override fun restore(value: List<Int>): BottomSheetContentManager {
            return BottomSheetContentManager(
                idGenerator = idGenerator,
                idRegistry = idRegistry,
                contentStack = value.map {
                    // !! throws if any saved id has no stored value.
                    uiDbStorage.getStoredValue<BaseBottomSheetContent>(it)!!
                }.toMutableList()
            )
        }

    }

}
