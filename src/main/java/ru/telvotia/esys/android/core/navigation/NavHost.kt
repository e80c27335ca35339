/*
 * Hosts navigation for the given controller: it handles back presses, turns deeplinks from the
 * locator's flow into navigation, provides the controller to descendants and crossfades between
 * screens. Deeplink handling compares each deeplink's id with the last handled one, which is kept
 * in a holder in the UI storage. Only a strictly newer id navigates, so a deeplink delivered again
 * is skipped. Each screen draws inside its own saveable state, keyed by its id.
 */
package ru.telvotia.esys.android.core.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.backpress.BackPressedEffect
import ru.telvotia.esys.android.common.container.StatefulCrossfade
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.deeplink.LocalDeeplinkLocator
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.id.LocalSaveableStateHolder
import ru.telvotia.esys.android.common.id.rememberRegisteredId

@Composable
fun NavHost(
    navController: NavController,
    modifier: Modifier = Modifier
) {
    val saveableStateHolder = LocalSaveableStateHolder.current

    BackPressedEffect(navController)
    val deeplinkLocator = LocalDeeplinkLocator.current
    val keyHash = currentCompositeKeyHash
    val uiDbStorage = LocalUiDbStorage.current
    val registeredId = rememberRegisteredId(keyHash)
    // Id of the last handled deeplink, cached in the UI storage under the registered id
    val intHolder = remember {
        // On first use the holder starts at 0 and is stored, so later reads under the same
        // registered id reuse it.
        uiDbStorage.getCachedValue(registeredId)
            ?: Holder(0).also { uiDbStorage.setCachedValue(registeredId, it) }
    } as Holder<Int>

    LaunchedEffect(navController, deeplinkLocator, intHolder) {
        deeplinkLocator.deeplinkFlow.collect {
            // With 5 stored, deeplinks with ids 3 or 5 are skipped, while 6 navigates and becomes
            // the stored value.
            if (it.id <= intHolder.value) return@collect
            navController.navigateByDeeplink(it)
            intHolder.value = it.id
        }
    }

    CompositionLocalProvider(
        LocalNavController provides navController
    ) {
        StatefulCrossfade(
            { navController.currentScreen.value },
            modifier
        ) {
            // Keying by screen id keeps each screen's saved state apart while the crossfade
            // switches between them.
            saveableStateHolder.SaveableStateProvider(it.id) {
                it.CreateContent()
            }
        }
    }
}
