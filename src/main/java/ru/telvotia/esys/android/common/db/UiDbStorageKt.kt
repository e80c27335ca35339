/*
 * Compose entry points: a storage per holder remembered across saved state, and rememberRetained,
 * which keeps one value per registered id in the storage's non-persisted cache.
 */
package ru.telvotia.esys.android.common.db

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import ru.telvotia.esys.android.common.LocalParentId
import ru.telvotia.esys.android.common.id.rememberRegisteredId

/**
 * One slot per UiHolder entry, indexed by ordinal; createStorage fills it and the Saver reuses it
 * on restore.
 */
internal val storages = MutableList<UiDbStorage?>(UiHolder.entries.size) { null }

@PublishedApi
internal val LocalUiDbStorage = staticCompositionLocalOf<UiDbStorage> {
    throw IllegalArgumentException("There is no UiDbHolder")
}

private fun createStorage(holder: UiHolder) = UiDbStorage(holder = holder).apply {
    storages[holder.ordinal] = this
}

/**
 * Remembers computed value on the specific key.
 * It will not trigger new composition scope like [remember]
 */
@Composable
fun <T : Any> rememberRetained(
    id: Int = LocalParentId.current,
    storage: UiDbStorage = LocalUiDbStorage.current,
    initializer: () -> T
): T {
    val id = rememberRegisteredId(id)
    return remember {
        // A value already cached for this id is returned instead of calling initializer, so it
        // outlives this remember for as long as the storage lives.
        storage.getCachedValue(id) ?: initializer().also { value ->
            storage.setCachedValue(id, value)
        }
    }
}

@Composable
fun rememberUiDbStorage(holder: UiHolder): UiDbStorage {
    val uiDbStorage = rememberSaveable(saver = UiDbStorage.Saver(holder)) {
        createStorage(holder)
    }
    return uiDbStorage
}
