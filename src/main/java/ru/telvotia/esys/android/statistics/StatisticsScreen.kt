/*
 * Navigation screen for statistics, identified by an id. Content delegates to ScreenContent, and
 * the companion defines page indices 0 for discounts and 1 for payments.
 */
package ru.telvotia.esys.android.statistics

import androidx.compose.runtime.Composable

import ru.telvotia.esys.android.core.navigation.BaseScreen

internal data class StatisticsScreen(
    override val id: Int
) : BaseScreen() {

    companion object {
        const val STATISTICS_PAGE_DISCOUNTS = 0
        const val STATISTICS_PAGE_PAYMENTS = 1
    }

    @Composable
    override fun Content() {
        ScreenContent()
    }
}
