/*
 * Builds a collector that, on each non-null emission, cancels the previous job and scrolls the
 * pager to the item whose id matches the delegate's newItemId. It then clears the delegate's
 * current item.
 */
package ru.telvotia.esys.android.balance.topUp

import androidx.compose.foundation.pager.PagerState as n0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@Suppress("FunctionName")
internal fun <T> PagerScrollFlowCollector(
	pagerState: n0_2,
	delegate: StatefulPagerDelegate<T>,
	scope: CoroutineScope,
	job: Ref.ObjectRef<Job>,
	initialPageOffsetFraction: Float
) = FlowCollector<Any?> { data ->
	job.element.cancel(null)
	// A null emission only cancels the running job and starts nothing.
	data?.also {
		job.element = scope.launch {
			it as Number
			delegate.pagerItems.tryExtract()?.let { items ->
				if(delegate.getItemId(items[pagerState.currentPage]) != delegate.newItemId) {
					items
						.indexOfFirst { 
							delegate.getItemId(it) == delegate.newItemId
						}
						.takeIf { 
							// indexOfFirst gives -1 when no item matches, so no scroll happens
							// then.
							it != -1
						}?.apply { 
							pagerState.animateScrollToPage(
								this, 
								initialPageOffsetFraction
							)
						}

					delegate.setCurrentItem(null)
				}
			}
		}
	}
}
