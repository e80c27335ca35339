/*
 * Shared state for ProgressLoop, which toggles the Compose float between 0 and 1.
 */
package app.ui.host

import androidx.compose.runtime.mutableFloatStateOf
import java.util.concurrent.atomic.AtomicReference

class ProgressState {
    val pending = AtomicReference<Any?>(null)
    val progress = mutableFloatStateOf(0f)
}
