/*
 * Shows content as an overlay while this call stays composed. When the keys change, the entry
 * under the same id is replaced, and it is removed on disposal.
 */
package ru.telvotia.esys.android.core.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import ru.telvotia.esys.android.common.id.rememberId

@Composable
fun Overlay(vararg keys: Any? = emptyArray(), content: @Composable () -> Unit) {
    val id = rememberId()
    val manager = LocalOverlayManager.current
    DisposableEffect(*keys) {
        manager.setOverlay(OverlayData(id, content))
        onDispose {
            manager.removeOverlay(id)
        }
    }
}
