/*
 * Compose Saver that puts a value into a UiDbStorage under a fixed id, keeps only that id in saved
 * state, and reads the value back by id.
 */
package ru.telvotia.esys.android.common.db

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

internal class UiDbSaver<T>(
    private val id: Int,
    private val uiDbStorage: UiDbStorage
) : Saver<T, Int> {

    override fun restore(value: Int): T? {
        return uiDbStorage.getStoredValue(value)
    }

    override fun SaverScope.save(value: T): Int? {
        uiDbStorage.setStoredValue(id, value)
        return id
    }
}
