/*
 * Registers the controller with the ambient SystemUiController while this call stays in
 * composition, keyed by a remembered id. If the id, layer order or controller changes, onDispose
 * removes the old entry before the new one is added.
 */
@file:JvmName("SystemUiControllerEffectKt")

package ru.telvotia.esys.android.common.system

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import ru.telvotia.esys.android.common.id.rememberId

@Composable
public fun SystemUiControllerEffect(systemBarsController: SystemBarsController) {
    val id = rememberId()
    val layerOrder = LocalSystemLayerOrder.current
    val systemUiController = LocalSystemUiController.current
    DisposableEffect(id, layerOrder, systemBarsController) {
        systemUiController.addSystemLayerData(
            data = SystemLayerData(
                source = id,
                order = layerOrder,
                systemBarsController = systemBarsController
            )
        )
        onDispose {
            systemUiController.removeSystemLayerData(id)
        }
    }
}
