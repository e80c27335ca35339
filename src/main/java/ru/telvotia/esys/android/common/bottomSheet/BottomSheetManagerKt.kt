/*
 * Provides a BottomSheetManager to composition through a static local, which throws when nothing
 * provides it, and through a remembered instance that survives recreation via
 * BottomSheetManager.Saver.
 */
package ru.telvotia.esys.android.common.bottomSheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import ru.telvotia.esys.android.common.db.UiDbStorage
import ru.telvotia.esys.android.common.id.IdRegistry

val LocalBottomSheetManager = staticCompositionLocalOf<BottomSheetManager>{ missingBottomSheetManager() }

private fun missingBottomSheetManager(): BottomSheetManager {
    throw IllegalArgumentException("There is no NavController")
}

@Composable
fun rememberBottomSheetManager(idRegistry: IdRegistry, uiDbStorage: UiDbStorage): BottomSheetManager {
    // The first composition gets a manager with empty lists. A restore rebuilds it from the ids
    // stored in UiDbStorage.
    return rememberSaveable(saver = BottomSheetManager.Saver(idRegistry, uiDbStorage)) {
        BottomSheetManager(idRegistry)
    }
}
