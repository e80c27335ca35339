/*
 * Shows a logo area that fades out while the on-screen keyboard occupies the bottom of the window
 * and fades back in when the keyboard closes. Keyboard presence is read from the IME insets
 * through a snapshot flow, which drives the logoVisible state consumed by the animated container.
 */
package ru.telvotia.esys.android.auth

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility

@Composable
fun AutoHidingLogo() {

    var logoVisible by remember { mutableStateOf(true) }

    val isoInsets = WindowInsets.ime
    val density = LocalDensity.current
    // Initial visibility follows the keyboard state at first composition
    remember {
        // Placed inside remember so the assignment runs only on first composition, not on every
        // recomposition. The returned true is never used.
        logoVisible = (isoInsets.getBottom(density) > 0).not()
        true
    }
    LaunchedEffect(key1 = isoInsets, key2 = density) {
        var job = AppDefaults.canceledJob
        // Example: opening the keyboard moves the bottom inset from 0 to a positive height, which
        // emits true once and sets logoVisible to false. distinctUntilChanged drops further height
        // changes while the keyboard stays open.
        snapshotFlow { (isoInsets.getBottom(density) > 0) }
            .distinctUntilChanged()
            .collect { isValue ->
                job.cancel()
                // Each change cancels the previous job before launching a new one. Starting from
                // an already cancelled job makes the first cancel a no-op.
                job = launch { logoVisible = isValue.not() }
            }
    }

    StatefulAnimatedVisibility(
        visible = { logoVisible },
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
    }
}
