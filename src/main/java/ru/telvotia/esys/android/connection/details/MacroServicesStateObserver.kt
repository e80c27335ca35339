package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.MutableState
import app.holder2.f_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.telvotia.esys.android.common.app.AppDefaults
import x7.m0_2

suspend fun CoroutineScope.observeMacroServicesState(
    viewModel: ConnectionDetailsViewModel,
    subState: MutableState<Any?>,
) {
    val job = Ref.ObjectRef<Job>()
    // Start with a cancelled job so the collector's first cancel() has a non-null Job to call.
    job.element = AppDefaults.canceledJob

    val getter = MacroServicesStateGetter(viewModel)
    val macroServicesStateFlow = m0_2.o0(f_2.R1(getter))
    // Suspends for as long as the flow keeps emitting.
    macroServicesStateFlow.collect(MacroServicesStateCollector(job, this, subState))
}
