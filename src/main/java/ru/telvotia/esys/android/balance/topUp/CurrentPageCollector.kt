/*
 * Maps each emitted page index to its item and hands it to the delegate, first cancelling any
 * earlier hand-off that is still running.
 */
package ru.telvotia.esys.android.balance.topUp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentPageCollector<T : Int, T1 : Any>(
    private var job: Job,
    private val scope: CoroutineScope,
    private val delegate: StatefulPagerDelegate<T1>,
    private val items: List<T1>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        job.cancel()
        job = scope.launch() {
            // An index outside items fails the launched coroutine.
            delegate.onSetCurrentItem(items[value])
        }
    }
}
