/*
 * Carries one snap target, held in the field named $it, and animates the outer scroll to it.
 */
package ru.telvotia.esys.android.home

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

internal class HomeScreenContent5Effect1Collector1(
    private val scrollState: ScrollState,
    private val `$it`: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Suspends until the animated scroll to the target offset completes.
    scrollState.animateScrollTo(`$it`)
  }
}
