/*
 * Pairs a mutable state with a replaying event flow; its Saver lets Compose keep the whole holder
 * in UiDbStorage under a fixed integer id and bring it back by that id.
 */
package ru.telvotia.esys.android.common.udf

import androidx.compose.runtime.saveable.SaverScope
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvotia.esys.android.common.db.UiDbStorage

data class UdfStateHolder<T : Any>(
    var state: T,
    val events: MutableSharedFlow<UdfEventData> = MutableSharedFlow(replay = 8)
) {
    class Saver<T : Any>(
        private val id: Int,
        private val uiDbStorage: UiDbStorage
    ): androidx.compose.runtime.saveable.Saver<UdfStateHolder<T>, Int> {
        override fun SaverScope.save(value: UdfStateHolder<T>): Int {
            uiDbStorage.setStoredValue(id, value)
            return id
        }

        @Suppress("UNCHECKED_CAST")
        override fun restore(value: Int): UdfStateHolder<T> {
            // Reads by the constructor id, not the saved value, and throws if nothing is stored
            // there.
            return uiDbStorage.getStoredValue<Any>(id)!! as UdfStateHolder<T>
        }
    }
}
