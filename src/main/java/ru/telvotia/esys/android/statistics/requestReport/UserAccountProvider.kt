/*
 * Returns the account currently held in Compose state on each call, or null when none is set.
 */
package ru.telvotia.esys.android.statistics.requestReport

import app.account.Account
import androidx.compose.runtime.MutableState

internal class UserAccountProvider(
    private val userAccount: MutableState<Account?>
) : () -> Account? {
    override fun invoke(): Account? = userAccount.value
}
