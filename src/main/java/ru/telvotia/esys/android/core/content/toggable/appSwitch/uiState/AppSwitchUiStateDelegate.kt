/*
 * Adds a loading flag to the switch delegate and offers two ways to build one. The UiState variant
 * copies the source into its own checked and loading state through a snapshot collector, while the
 * getter variant calls its lambdas on every access. In both, setting checked only calls
 * onCheckedChange, so the switch moves only when the source reports a new value.
 */
package ru.telvotia.esys.android.core.content.toggable.appSwitch.uiState

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisallowComposableCalls
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.core.content.toggable.appSwitch.AppSwitchDelegate

interface AppSwitchUiStateDelegate : AppSwitchDelegate {
    val loading: Boolean
}

@Composable
inline fun rememberAppSwitchUiStateDelegate(
    vararg keys: Any?,
    crossinline getState: @DisallowComposableCalls () -> UiState<Boolean>,
    crossinline onCheckedChange: (Boolean) -> Unit,
): AppSwitchUiStateDelegate {
    // Saved across recreation; if the first state holds no value, the switch starts unchecked.
    val checkedState = rememberSaveable { mutableStateOf(getState().tryExtract() ?: false) }
    // Plain remember, so loading is read afresh from the source after recreation.
    val loadingState = remember { mutableStateOf(getState().isLoading()) }

    LaunchedEffect(checkedState, loadingState) {
        // Each new state replaces the update started for the previous one
        var job: Job = AppDefaults.canceledJob
        // Re-runs getState whenever snapshot state it reads changes, and drops results equal to
        // the previous one.
        snapshotFlow { getState() }
            .distinctUntilChanged()
            .collect { state ->
                job.cancel()
                job = launch {
                    // A state with no value keeps the last checked position.
                    state.tryExtract()?.let { checkedState.value = it }
                    loadingState.value = state.isLoading()
                }
            }
    }

    return remember(*keys, checkedState, loadingState) {
        object : AppSwitchUiStateDelegate {
            override var checked: Boolean
                get() = checkedState.value
                set(value) = onCheckedChange(value)

            override val loading: Boolean
                get() = loadingState.value
        }
    }
}

@Composable
inline fun rememberAppSwitchUiStateDelegate(
    vararg keys: Any?,
    crossinline getChecked: @DisallowComposableCalls () -> Boolean,
    crossinline isLoading: @DisallowComposableCalls () -> Boolean = { false },
    crossinline onCheckedChange: (Boolean) -> Unit,
): AppSwitchUiStateDelegate {
    // Keyed only on keys, so lambdas passed in later compositions are not picked up until a key
    // changes.
    return remember(*keys) {
        object : AppSwitchUiStateDelegate {
            override var checked: Boolean
                get() = getChecked()
                set(value) = onCheckedChange(value)

            override val loading: Boolean
                get() = isLoading()
        }
    }
}
