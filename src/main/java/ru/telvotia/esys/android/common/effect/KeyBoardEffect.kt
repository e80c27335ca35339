/*
 * Reports the soft keyboard's bottom inset to a callback, either as a shown/hidden flag or as a
 * pixel height. Each function reports the current value once on first composition. After that, a
 * LaunchedEffect turns inset changes into a deduplicated flow. Each new value cancels the job
 * launched for the previous value before launching its own.
 */
package ru.telvotia.esys.android.common.effect

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDefaults

@Composable
fun KeyboardEffect(
    vararg keys: Any,
    onVisibilityChanged: (Boolean) -> Unit
) {
    // Keyboard (IME) insets
    val keyboardInsets = WindowInsets.ime

    // Density used in the flow below
    val density =  LocalDensity.current

    // Report the initial state once, on first composition
    remember {
        onVisibilityChanged(keyboardInsets.getBottom(density) > 0)
        true
    }

    // Changing any key, the insets or density restarts collection, and the new flow emits the
    // current value again, so the callback can repeat an unchanged value.
    LaunchedEffect(*keys, keyboardInsets, density) {
        var job: Job = AppDefaults.canceledJob
        snapshotFlow { keyboardInsets.getBottom(density) > 0 }
            .distinctUntilChanged()
            .collect { visible ->
                job.cancel()
                // Launching lets the next emission cancel a callback that has not started yet.
                job = launch { onVisibilityChanged(visible) }
            }
    }
}

@Composable
fun KeyboardDensityEffect(
    vararg keys: Any,
    onVisibilityChanged: (Int) -> Unit
) {
    val keyboardInsets = WindowInsets.ime
    val density =  LocalDensity.current

    // Report the initial height once, on first composition
    remember {
        // The height is in pixels, and it is 0 while the keyboard is hidden.
        onVisibilityChanged(keyboardInsets.getBottom(density))
        true
    }

    LaunchedEffect(*keys, keyboardInsets, density) {
        var job: Job = AppDefaults.canceledJob
        // The flow emits on each pixel change while the keyboard animates, not only on show or
        // hide.
        snapshotFlow { keyboardInsets.getBottom(density) }
            .distinctUntilChanged()
            .collect { height ->
                job.cancel()
                job = launch { onVisibilityChanged(height) }
            }
    }
}
