/*
 * Snaps the outer scroll to the start of a section once all scrolling has stopped. A snapshotFlow
 * watches the outer ScrollState and two list states and works out a target offset from measured
 * section heights. The collector then launches an animated scroll to that offset.
 */
package ru.telvotia.esys.android.home

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal class HomeScreenContent5Effect1(
    private val scrollState: ScrollState,
    private val userConnectionListState: LazyListState,
    private val servicesListState: LazyListState,
    private val measureState: HomeScreen.MeasureState,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Once scrolling stops inside the top buttons or the balance block, yields the offset where that block starts
    val flow = snapshotFlow {
      // All three states must be idle; any scroll in progress yields null, so nothing fires
      // mid-gesture.
      if (scrollState.isScrollInProgress) {
        return@snapshotFlow null
      }
      if (userConnectionListState.isScrollInProgress) {
        return@snapshotFlow null
      }
      if (servicesListState.isScrollInProgress) {
        return@snapshotFlow null
      }
      // With topButtonsHeight 120, values 1 to 119 snap to 0. A value of 0 gives null because the
      // view is already at the top.
      if (scrollState.value >= 1 && scrollState.value < measureState.topButtonsHeight.intValue) {
        return@snapshotFlow 0
      }
      // With balanceHeight 200, values 121 to 319 snap to 120. A value of exactly 120 is already
      // aligned and falls through to null.
      if (scrollState.value >= measureState.topButtonsHeight.intValue + 1 && scrollState.value < measureState.topButtonsHeight.intValue + measureState.balanceHeight.intValue) {
        return@snapshotFlow measureState.topButtonsHeight.intValue
      }
      return@snapshotFlow null
    }
    // distinctUntilChanged runs before filterNotNull, so a null in between lets the same target be
    // emitted again later.
    flow.distinctUntilChanged().filterNotNull().collect(HomeScreenContent5Effect1Collector(scope, scrollState))
  }
}
