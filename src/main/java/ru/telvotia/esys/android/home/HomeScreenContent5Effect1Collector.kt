/*
 * Receives each snap target from the effect's flow and starts the scroll animation for it.
 */
package ru.telvotia.esys.android.home

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class HomeScreenContent5Effect1Collector(
    private val scope: CoroutineScope,
    private val scrollState: ScrollState,
) : FlowCollector<Int> {
  override suspend fun emit(it: Int) {
    // Launching instead of suspending lets emit return at once, so collection continues while the
    // animation runs in scope.
    scope.launch(block = HomeScreenContent5Effect1Collector1(scrollState, it))
  }
}
