/*
 * On each emission, cancels the job held in the shared Ref and launches a replacement in scope
 * that casts the value to a list of common macro services attributes and hands it, with the list
 * and visibility states, to initCommonMacroServicesStates. The Ref must already hold a Job before
 * the first emit.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import ru.telvotia.esys.android.connection.details.ixlaVioContent.common.initCommonMacroServicesStates

internal class OtherServicesCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val commonMacroServicesState: MutableState<List<CommonMacroServicesAttributes>?>,
    private val visibleState: MutableState<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        job.element.cancel()
        job.element = scope.launch {
            (value as List<CommonMacroServicesAttributes>)
                .initCommonMacroServicesStates(commonMacroServicesState, visibleState)
        }
    }
}
