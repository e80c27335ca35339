/*
 * Provides a composition local for the content manager and a composable that remembers one across
 * recreation. On first composition it builds a single-entry stack from init with a fresh id.
 * Afterwards the Saver restores it with the current id generator, registry and UI storage.
 */
@file:JvmName("BottomSheetContentManagerKt")

package ru.telvotia.esys.android.common.bottomSheet.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.saveable.rememberSaveable

import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.LocalIdRegistry

/**
 * Defaults to null, so readers must handle a missing provider.
 */
val LocalBottomSheetContentManager = compositionLocalOf<BottomSheetContentManager?> { null }

@Composable
fun rememberBottomSheetContentManager(
    init: (contentId: Int) -> BaseBottomSheetContent
): BottomSheetContentManager {
    val idGenerator = LocalIdGenerator.current
    val idRegistry = LocalIdRegistry.current
    return rememberSaveable(
        saver = BottomSheetContentManager.Saver(
            idGenerator = idGenerator,
            idRegistry = idRegistry,
            uiDbStorage = LocalUiDbStorage.current
        )
    ) {
        BottomSheetContentManager(
            idGenerator = idGenerator,
            idRegistry = idRegistry,
            contentStack = mutableListOf( init( idGenerator.getUniqueId() ))
        )
    }
}
