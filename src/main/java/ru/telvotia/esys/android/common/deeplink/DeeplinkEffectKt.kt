/*
 * Runs a callback for each new deeplink that the composition's locator emits. The id of the last
 * handled deeplink is cached in UI storage under an id registered for the parent. Only events with
 * a larger id reach the callback.
 */
package ru.telvotia.esys.android.common.deeplink

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.id.readLocalParentId
import ru.telvotia.esys.android.common.id.rememberRegisteredId

@Composable
fun DeeplinkEffect(vararg keys: Any?, effect: (deeplinkData: DeeplinkData) -> Unit) {
    val deeplinkLocator = LocalDeeplinkLocator.current
    val parentId = readLocalParentId()
    val storage = LocalUiDbStorage.current
    val registeredId = rememberRegisteredId(parentId)
    // Id of the last handled deeplink, kept in the UI storage cache
    val lastId = remember {
        // On first use a Holder starting at 0 is created and stored, so later lookups under the
        // same registered id return that same object and its last handled id.
        storage.getCachedValue(registeredId) ?: Holder(0).also {
            storage.setCachedValue(registeredId, it)
        }
    }

    // Collection restarts when any key, the locator or the holder changes. Because the shared flow
    // replays up to four past events, a fresh collector sees them again, and the id check below
    // drops those already handled.
    LaunchedEffect(*keys, deeplinkLocator, lastId) {
        deeplinkLocator.deeplinkFlow.collect { data ->
            if (data.id > lastId.value) {
                effect(data)
                lastId.value = data.id
            }
        }
    }
}
