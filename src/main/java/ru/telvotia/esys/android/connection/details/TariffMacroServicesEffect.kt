/*
 * Mirrors the tariff macro services part of the view model's details into a Compose mutable state.
 * A snapshot flow reads the view model's state and skips consecutive equal values. Each non-null
 * value is written by a coroutine launched in the caller's scope, so a null keeps the last written
 * value.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDefaults

class TariffMacroServicesEffect(
    private val viewModel: ConnectionDetailsViewModel,
    private val subState: MutableState<ConnectionDetailsState.TariffMacroServicesState?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Starting with an already cancelled job makes the first cancel call harmless.
        var job: Job = AppDefaults.canceledJob

        val flow = snapshotFlow { viewModel.state.value.detailsState.tryExtract()?.tariffMacroServicesState }.distinctUntilChanged()
        flow.collect {
            // Each new value cancels the pending update; null values only cancel
            job.cancel()
            if (it != null) {
                job = scope.launch {
                    subState.value = it
                }
            }
        }
    }
}
