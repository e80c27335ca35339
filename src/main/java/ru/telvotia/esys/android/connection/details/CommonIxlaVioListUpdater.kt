/*
 * Each emitted value restarts a job in the given scope that hands it, as a list of CommonIxlaVio,
 * to initCommonMacroServicesStates with the list state and visibility flag; the job reference must
 * hold a Job before the first emission.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.MutableState
import service.CommonIxlaVio
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.connection.details.ixlaVioContent.common.initCommonMacroServicesStates

internal class CommonIxlaVioListUpdater(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val commonMacroServicesState: MutableState<Any?>,
    private val visibleState: MutableState<Boolean>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Restart the update for every new value, dropping the previous one
        job.element.cancel()
        job.element = scope.launch {
            (value as List<CommonIxlaVio>).run { initCommonMacroServicesStates(this, commonMacroServicesState as MutableState<List<CommonIxlaVio>>, visibleState) }
        }
    }
}
