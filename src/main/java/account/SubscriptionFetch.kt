/*
 * Fetches widget data for one subscription id from the account repository and returns its Result
 * unchanged.
 */
package account

import app.account.AccountWidgetData
import app.accounts.AccountRepository
import data.flow.Result

suspend fun subscriptionFetch(wrapper: AccountRepoWrapper, subscriptionId: Long): Result<AccountWidgetData> {
    val repo = wrapper.accountRepo as AccountRepository
    return repo.fetchAccountWidget(subscriptionId)
}
