/*
 * On each emission, cancels the job held in the shared Ref and launches a replacement in scope
 * that copies subState's current catv entry into the catv, services and additional-services states
 * and recomputes visibility. The Ref must already hold a Job before the first emit.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import service.attributes.KtvIxlaVioAttributes

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import service.Catv

internal class CatvIxlaVioCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val catvState: MutableState<KtvIxlaVioAttributes?>,
    private val visibleState: MutableState<Boolean>,
    private val servicesState: MutableState<List<ServicesAttributes>?>,
    private val additionalServicesState: MutableState<List<AdditionalServicesAttributes>?>,
    private val subState: State<ConnectionDetailsState.TariffMacroServicesState>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the latest emission updates the states
        job.element.cancel()
        job.element = scope.launch {
            val catvItem = value as Catv

            val stateCatv = subState.value.catv
            catvState.value = stateCatv?.catv
            // With no catv entry, the services lists keep their previous values.
            stateCatv?.run {
                servicesState.value = services
                additionalServicesState.value = additionalServices
            }
            // Elvis binds tighter than ||, so visible needs catv plus non-empty tvCards or
            // non-empty services; for example, empty tvCards with one service gives true.
            visibleState.value = stateCatv?.catv != null && (stateCatv.catv.tvCards?.isNotEmpty()
                ?: false || (stateCatv.services?.isNotEmpty() ?: false))
        }
    }
}
