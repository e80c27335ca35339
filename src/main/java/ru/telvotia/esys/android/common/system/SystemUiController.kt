/*
 * Chooses which system-bar appearance wins among registered layers and applies it to a window.
 * Callers add and remove SystemLayerData by source id. Each change re-sorts the list and publishes
 * the winner into snapshot state, or a default when the list is empty. Content observes that state
 * and pushes the light-mode flags to WindowInsetsControllerCompat.
 */
package ru.telvotia.esys.android.common.system

import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class SystemUiController {

    @Composable
    fun Content(window: Window) {
        val view = LocalView.current
        // Recreated only when the window or view changes, which also restarts the LaunchedEffect
        // below because it is keyed on this instance.
        val windowInsetsController = remember(window, view) {
            WindowInsetsControllerCompat(window, view)
        }
        LaunchedEffect(windowInsetsController) {
            // Each bar is collected in its own coroutine, so a change writes only that bar's
            // appearance, and distinctUntilChanged skips emissions where its flag did not flip.
            launch {
                snapshotFlow { currentSystemBarsController.value.statusBarMode.isLightMode }
                    .distinctUntilChanged()
                    .collect {
                        windowInsetsController.isAppearanceLightStatusBars = it
                    }
            }
            launch {
                snapshotFlow { currentSystemBarsController.value.navigationBarMode.isLightMode }
                    .distinctUntilChanged()
                    .collect {
                        windowInsetsController.isAppearanceLightNavigationBars = it
                    }
            }
        }
    }

    private val layerConditions = mutableListOf<SystemLayerData>()
    /**
     * With structural equality, assigning a controller equal to the current one does not notify
     * the snapshotFlow readers in Content.
     */
    private val currentSystemBarsController = mutableStateOf<SystemBarsController>(
        value = defaultSystemBarsController,
        policy = structuralEqualityPolicy(),
    )

    fun addSystemLayerData(data: SystemLayerData) {
        layerConditions += data
        // Ascending by layer order, then descending by source
        layerConditions.sortWith(
            compareBy<SystemLayerData>(
                { it.order.ordinal },
                { -it.source },
            )
        )
        // The last entry after sorting wins: highest layer ordinal, then lowest source. An empty
        // list falls back to the default.
        currentSystemBarsController.value =
            layerConditions.lastOrNull()?.systemBarsController ?: defaultSystemBarsController
    }

    fun removeSystemLayerData(source: Int) {
        // Drops every entry with this source; the rest stays sorted, so the last one is still the
        // winner without re-sorting.
        layerConditions.removeIf { it.source == source }
        currentSystemBarsController.value =
            layerConditions.lastOrNull()?.systemBarsController ?: defaultSystemBarsController
    }

    companion object {
        private val defaultSystemBarsController = object : SystemBarsController {
            override val statusBarMode: SystemBarsMode get() = SystemBarsMode.System
            override val navigationBarMode: SystemBarsMode get() = SystemBarsMode.System
        }
    }
}
