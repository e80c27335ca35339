/*
 * Mirrors the view model's macroServicesState into subState for as long as the calling coroutine
 * runs, and skips repeated equal values.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.telvotia.esys.android.common.app.AppDefaults
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun CoroutineScope.observeMacroServicesState(
    viewModel: ConnectionDetailsViewModel,
    subState: MutableState<Any?>,
) {
    val job = Ref.ObjectRef<Job>()
    // Seeding with a cancelled job lets the collector's first cancel call work before any real job
    // exists.
    job.element = AppDefaults.canceledJob

    val getter = MacroServicesStateGetter(viewModel)
    val macroServicesStateFlow = snapshotFlow(getter).distinctUntilChanged()
    macroServicesStateFlow.collect(MacroServicesStateCollector(job, this, subState))
}
