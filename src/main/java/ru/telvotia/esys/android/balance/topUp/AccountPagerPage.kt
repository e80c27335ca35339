/*
 * Draws one pager page by looking up the account at the pager's index and handing it to
 * AccountContent.
 */
package ru.telvotia.esys.android.balance.topUp

import app.account.Account
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

internal class AccountPagerPage(
    private val items: List<Account>,
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, index: Int) {
        // An index at or beyond items.size throws IndexOutOfBoundsException.
        val item = items[index]

        AccountContent(item)
    }
}
