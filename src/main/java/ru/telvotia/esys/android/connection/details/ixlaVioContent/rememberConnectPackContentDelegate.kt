/*
 * Builds a remembered delegate whose switch state goes straight through the caller's lambdas,
 * while a keyed effect copies the cost into local state.
 */
@file:JvmName("ConnectPackContentDelegateKt")

package ru.telvotia.esys.android.connection.details.ixlaVioContent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDefaults

@Composable
fun rememberConnectPackContentDelegate(
    vararg keys: Any?,
    getCost: () -> Double,
    getChecked: () -> Boolean,
    isLoading: () -> Boolean = { false },
    onCheckedChange: (Boolean) -> Unit
): ConnectPackContentDelegate {
    // Holds 0.0 until the effect's first update runs, so the first frame shows a zero cost.
    val costState = remember { mutableDoubleStateOf(0.0) }
    LaunchedEffect(*keys) {
        // Each new cost cancels the previous update job before launching its own
        var job: Job = AppDefaults.canceledJob
        snapshotFlow { getCost() }
            .collect {
                job.cancel()
                // launch is dispatched, so if costs 100.0 and then 150.0 arrive before the first
                // job runs, that job is cancelled and only 150.0 is stored.
                job = launch {
                    costState.doubleValue = it
                }
            }
    }
    return remember(*keys) {
        object : ConnectPackContentDelegate {
            override val cost: Double
                get() = costState.doubleValue

            override val loading: Boolean
                get() = isLoading()

            /**
             * The setter only forwards the value, so the switch changes once getChecked returns
             * the new value.
             */
            override var checked: Boolean
                get() = getChecked()
                set(value) {
                    onCheckedChange(value)
                }
        }
    }
}
